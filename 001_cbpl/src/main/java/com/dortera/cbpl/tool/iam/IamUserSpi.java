/*
 * Contract for the current user's login state and ID, as Long or String.
 */
package com.dortera.cbpl.tool.iam;

public interface IamUserSpi {

    boolean isLogin();

    Long currentUserId();

    String currentUserIdStr();
}
