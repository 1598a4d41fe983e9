/*
 * Empty event that tells the register screen registration succeeded.
 */
package com.lanrelor.rubik.user.event;

public class RegisterSuccessEvent {
}
