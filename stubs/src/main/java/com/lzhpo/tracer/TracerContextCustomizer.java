package com.lzhpo.tracer;

import java.util.Map;

/**
 * Stand-in for TracerContextCustomizer of the com.lzhpo tracer library (not on Maven Central):
 * a bean that adds its own entries to the tracer context of a request before the request runs.
 */
public interface TracerContextCustomizer {

    void customize(Map<String, String> context);
}
