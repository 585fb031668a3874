// Stand-in for a task library internal (completion.PendingTask): no members are used.
package completion;

public class PendingTask {
}
