/*
 * Runs a small demonstration against the endpoint URL given as the first argument. It creates two
 * users in one organization, then prints the users that organization reports from a single
 * describe call. The client is closed by use when the block ends, whether it finishes normally or
 * throws.
 */
import aws.sdk.kotlin.services.workdocs.WorkDocsClient
import aws.sdk.kotlin.services.workdocs.model.CreateUserRequest
import aws.sdk.kotlin.services.workdocs.model.DescribeUsersRequest
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>): Unit = runBlocking {
    // With no argument, error throws IllegalStateException carrying the usage text before any
    // client or connection is created.
    val endpoint = args.firstOrNull() ?: error("usage: Example <endpoint URL>")
    WorkDocsClient(endpoint).use { client ->
        for ((username, givenName) in listOf("ana" to "Ana", "ben" to "Ben")) {
            val user = client.createUser(CreateUserRequest {
                organizationId = "org-1"
                this.username = username
                this.givenName = givenName
                surname = "Example"
                emailAddress = "$username@example.com"
                password = "example-password"
            }).user
            println("created ${user?.username} as ${user?.id}")
        }
        val users = client.describeUsers(DescribeUsersRequest { organizationId = "org-1" })
        println("${users.totalNumberOfUsers} users:")
        users.users?.forEach { println("  ${it.id} ${it.username} ${it.givenName} ${it.surname} ${it.status?.value}") }
    }
}
