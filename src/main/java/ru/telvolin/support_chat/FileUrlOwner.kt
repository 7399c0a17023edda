package ru.telvolin.support_chat

/** The use case that stores and uploads files picked from the device ([UriMessageProcessor]). */
typealias FileUrlOwner = UriMessageProcessor
