/*
 * Pairs a text file with a zip file for an export.
 */
package ru.telvolin.support_chat

import java.io.File

class ExportFiles(val txtFile: File, val zipFile: File)
