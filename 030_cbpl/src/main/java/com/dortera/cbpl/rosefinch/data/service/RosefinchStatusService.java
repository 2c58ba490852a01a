package com.dortera.cbpl.rosefinch.data.service;

/**
 * RosefinchConfig Service
 */
public interface RosefinchStatusService {

    /**
     * Active Status
     *
     * @param id ID
     */
    void active(Long id);

    /**
     * Inactive Status
     *
     * @param id ID
     */
    void inactive(Long id);
}
