// Stand-in for the workflow engine's Dubbo WorkflowService (not served by any registry). The
// program only holds a reference to it and calls no method.
package com.dortera.workflow;

public interface WorkflowService {
}
