/*
 * Has no fields or methods; an instance carries nothing beyond its type.
 */
package com.seldaren.kratos.event;

public class HundredBankerKickoutEvent {
}
