/*
 * Hook that hands a Velocity context to an implementation so it can register objects for
 * templates.
 */
package com.dortera.cbpl.data.etl.transform.spi;

import org.apache.velocity.VelocityContext;

public interface ToolContextSpi {

    void register(VelocityContext velocityContext);
}
