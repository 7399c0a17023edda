/*
 * Declares a memberless abstract base class, which JsonResult in this package extends.
 */
package ru.telvolin.sso.network.http;

public abstract class HttpResult {
}
