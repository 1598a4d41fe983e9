/*
 * Empty class with no fields or methods; instances carry no data.
 */
package zj.health.patient.event;

public class TaskFailEvent {
}
