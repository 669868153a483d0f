/*
 * Field-less marker type; its class carries the whole meaning.
 */
package com.seldaren.kratos.event;

public class UpdateCurrentUserLevelEvent {
}
