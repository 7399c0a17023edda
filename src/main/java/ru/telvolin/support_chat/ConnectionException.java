/*
 * An IOException subtype with no message, cause or extra fields.
 */
package ru.telvolin.support_chat;

import java.io.IOException;

public final class ConnectionException extends IOException {}
