/*
 * Callbacks for the start of an instance and for its completion, which carries the failure or
 * null.
 */
package com.dortera.cbpl.rosefinch.spi;

import com.dortera.cbpl.rosefinch.spi.domain.InstanceDTO;

public interface RosefinchListener {
    void start(InstanceDTO dto);
    void whenComplete(InstanceDTO dto, Throwable throwable);
}
