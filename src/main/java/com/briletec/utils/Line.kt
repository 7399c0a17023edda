package com.briletec.utils

import android.graphics.PointF

/**
 * Прямая задается двумя проходящими через нее точками.
 * Класс является калькулятором уравнения ax + by + c = 0,
 * все методы никак не проверяют параметр b на значение 0.
 */
class Line(val point1: PointF = PointF(), val point2: PointF = PointF()){

    /**
     * Создает прямую по ее угловому коэффициенту k и константе c (y = kx + c)
     */
    constructor(k: Float, c: Float) : this(PointF(0f, c), PointF(1f, k+c))

    companion object {
        // vector is a direction: the second point is point1 shifted by it.
        fun byPointAndVector(point1: PointF, vector: PointF) = Line(point1, point1.plus(vector))
    }

    /** Параметры ax */
    val a get() =  point1.y - point2.y
    /** параметры by */
    val b get() = point2.x - point1.x
    /** параметры с */
    val c get() = point1.x*point2.y - point2.x*point1.y
    /** k --- параметры */
    val k get() =  a/(-b)
    /** c --- параметры */
    val ck get() = c/(-b)



    /**
     * Находит значение y при заданном значении x
     */
    fun get(x: Float) = k*x + ck

    /**
     * Находит точку пересечения двух прямых
     * Если прямые паралельны, то вернется точка с бесконечными или NaN координатами
     */
    fun cross(line: Line) : PointF {
        // From k1*x + c1 = k2*x + c2. For y = x and y = -x + 2, x = 1 and y = 1.
        val x = (line.ck-ck)/(k-line.k)
        val y = k*x + ck
        return PointF(x, y)
    }

    /**
     * Строит перпендикуляр к прямой, проходящий через точку point
     */
    fun normalBy(point: PointF) : Line {
        // The offset of 100 only picks a second point. The perpendicular slope is -1/k, which is
        // infinite when k is 0.
        val x = point.x + 100f
        return Line(point, PointF(x, -1f/k*(x - point.x) + point.y))
    }
}
