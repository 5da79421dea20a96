/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package io.velbetia.worldsnookertour;

public class DataBindingTriggerClass {

}
