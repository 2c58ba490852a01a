/*
 * Gives static access to the dynamic-tp constants. Each call is forwarded to one shared
 * DtpConst117Service, which is created when the class loads.
 */
package com.dortera.cbpl.dynamictp.util;

import com.dortera.cbpl.dynamictp.service.DtpConstService;
import com.dortera.cbpl.dynamictp.vm.v117.service.DtpConst117Service;

/**
 * The constants of the dynamic-tp version in use (1.1.7).
 */
public class DtpVm {

    private static final DtpConstService CONST_SERVICE = new DtpConst117Service();

    /**
     * The constructor is private because the class is only used through its static methods.
     */
    private DtpVm() {
    }

    public static int processors() {
        return CONST_SERVICE.processors();
    }

    public static String rejectPolicy() {
        return CONST_SERVICE.rejectPolicy();
    }
}
