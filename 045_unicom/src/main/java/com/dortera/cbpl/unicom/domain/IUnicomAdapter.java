/*
 * Declares one contract that turns a list of objects into a single result.
 */
package com.dortera.cbpl.unicom.domain;

import java.util.List;

public interface IUnicomAdapter {

    /**
     * The return type is plain Object, so callers must cast the result themselves.
     */
    Object filter(List<Object> objects);
}
