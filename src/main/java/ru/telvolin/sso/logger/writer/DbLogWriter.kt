/*
 * Holds the local data source that queued log insert tasks write through.
 */
package ru.telvolin.sso.logger.writer

import ru.telvolin.sso.data.local.LocalListener

internal class DbLogWriter(val eventsDataSource: LocalListener) : LogWriter {

}
