/*
 * Declares eight fixed parse-method constants, beginning with NONE, without attached behaviour.
 */
package com.dortera.cbpl.infinity.server.router.enums;

public enum ParseMethod {
    NONE
    ,PATH
    ,KINGDEE
    ,XFORCE
    ,OA_WEAVER
    ,BOH
    ,WMS
    ,GENERAL
}
