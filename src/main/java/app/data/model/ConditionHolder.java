/*
 * Holds one shared static instance, created once with a fixed label string.
 */
package app.data.model;

public abstract class ConditionHolder {
    public static final kotlinx.coroutines.internal.r FALSE_CONDITION = new kotlinx.coroutines.internal.r("CONDITION_FALSE");
}
