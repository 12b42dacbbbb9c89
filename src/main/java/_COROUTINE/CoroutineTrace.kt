/*
 * Builds a stack frame named with coroutineTag that keeps the file and line of the throwable's top
 * frame.
 */
package _COROUTINE

object CoroutineTrace {
    val coroutineTag = "_COROUTINE"

    fun createTraceElement(t: Throwable, stacktraceElement: String): StackTraceElement {
        return buildTraceElement(t, stacktraceElement)
    }

    /**
     * Requires a non-empty stack trace.
     */
    private fun buildTraceElement(
        it: Throwable,
        stacktraceElement: String,
    ) = it.stackTrace[0].let { s ->
        StackTraceElement("$coroutineTag.$stacktraceElement", "_", s.fileName, s.lineNumber)
    }
}
