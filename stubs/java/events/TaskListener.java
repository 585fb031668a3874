// Stand-in for a library-internal listener type in arch/executor's setListener (events.TaskListener): no members are used.
package events;

public interface TaskListener {
}
