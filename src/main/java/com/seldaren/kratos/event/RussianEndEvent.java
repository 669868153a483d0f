/*
 * Empty marker class with no state or methods.
 */
package com.seldaren.kratos.event;

public class RussianEndEvent {
}
