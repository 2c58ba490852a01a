/*
 * Static factory for operation-history records. init sets the fixed application name, module,
 * business key and host, and create, modify and customize build on it by adding an operation type
 * code and its display name.
 */
package com.dortera.cbpl.history.util;

import com.dortera.cbpl.history.vo.save.OperationHistoryVO;

public class HistoryBuilder {

    private static final String APP_NAME = "CBPL-SRM";

    /**
     * Stored type codes; customize accepts any caller-supplied code instead of these.
     */
    private static final String OPT_TYPE_CREATE = "1";

    private static final String OPT_TYPE_MODIFY = "2";

    private static final String OPT_TYPE_DELETE= "3";

    public static OperationHistoryVO create(String module, String bizKey, String host){

        OperationHistoryVO historyDO = init(module, bizKey, host);
        historyDO.setOperationType(OPT_TYPE_CREATE);
        historyDO.setOperationTypeName("创建");

        return historyDO;
    }

    public static OperationHistoryVO modify(String module, String bizKey, Object source, Object target, String host){

        OperationHistoryVO historyDO = init(module, bizKey, host);
        historyDO.setOperationType(OPT_TYPE_MODIFY);
        historyDO.setOperationTypeName("修改");

        // Content is the field-by-field change text from source to target, or "-" when the
        // comparer finds no differing fields.
        String content = OperationHistoryUtils.genDiffFieldsJSONString(source, target);

        historyDO.setContent(content);

        return historyDO;
    }

    public static OperationHistoryVO customize(String module, String bizKey, String operationType, String operationTypeName, String host){

        OperationHistoryVO historyDO = init(module, bizKey, host);
        historyDO.setOperationType(operationType);
        historyDO.setOperationTypeName(operationTypeName);

        return historyDO;
    }

    /**
     * Public so callers can start a record that has no operation type set.
     */
    public static OperationHistoryVO init(String module, String bizKey, String host){

        OperationHistoryVO historyDO = new OperationHistoryVO();
        historyDO.setAppName(APP_NAME);
        historyDO.setModule(module);
        historyDO.setBizKey(bizKey);
        historyDO.setHost(host);

        return historyDO;
    }
}
