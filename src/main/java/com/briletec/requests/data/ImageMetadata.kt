package com.briletec.requests.data

/** The size of an image, known before (or without) its pixels. */
class ImageMetadata(val width: Int, val height: Int)
