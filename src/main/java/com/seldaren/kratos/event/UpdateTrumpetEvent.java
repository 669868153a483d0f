/*
 * Empty marker type with no fields and a default constructor.
 */
package com.seldaren.kratos.event;

public class UpdateTrumpetEvent {
}
