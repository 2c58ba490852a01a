// Stand-in provider of the workflow engine's Dubbo WorkflowService (the engine is not rebuilt):
// exported in this JVM so that the reference to it resolves; the contract has no methods.
package com.dortera.workflow;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService
public class WorkflowServiceStub implements WorkflowService {
}
