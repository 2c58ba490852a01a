// Stand-in for the framework's AbstractOrderQueryParam (not served by any registry): the program's
// own paging and order query base under the framework's name.
package com.elitescloud.cloudt.common.base.param;

public abstract class AbstractOrderQueryParam extends com.dortera.yst.common.base.param.AbstractOrderQueryParam {
    private static final long serialVersionUID = 1L;
}
