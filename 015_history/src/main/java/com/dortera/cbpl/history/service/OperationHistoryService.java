/*
 * Contract for counting and paging operation-history records matching a query, and for saving a
 * single history record.
 */
package com.dortera.cbpl.history.service;

import com.dortera.cbpl.history.vo.param.OperationQuery;
import com.dortera.cbpl.history.vo.resp.OperationView;
import com.dortera.cbpl.history.vo.save.OperationHistoryVO;

import java.util.List;

public interface OperationHistoryService {

    long operationHistoryCountBy(OperationQuery query);

    List<OperationView> operationHistoryPageBy(OperationQuery query);

    void info(OperationHistoryVO history);

}
