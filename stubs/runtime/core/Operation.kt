// Stand-in for the runtime's operation and time packages (the real ones are not fetched here).
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext
