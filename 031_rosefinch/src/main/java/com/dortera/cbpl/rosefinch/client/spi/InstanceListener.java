/*
 * Callback contract for a task instance: start when it begins, whenComplete with the instance and
 * a throwable.
 */
package com.dortera.cbpl.rosefinch.client.spi;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;

public interface InstanceListener {

    void start(InstanceDTO dto);

    void whenComplete(InstanceDTO dto, Throwable throwable);

}
