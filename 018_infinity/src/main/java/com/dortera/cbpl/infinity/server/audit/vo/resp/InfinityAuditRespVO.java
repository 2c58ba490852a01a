/*
 * Response object carrying an interface code's last update as separate date and time strings. It
 * also provides a default starting point for interfaces with no recorded update.
 */
package com.dortera.cbpl.infinity.server.audit.vo.resp;

import java.io.Serializable;

import lombok.Data;

@Data
public class InfinityAuditRespVO implements Serializable {

    private static final long serialVersionUID = 6127009229553480001L;
    /**
     * 接口编码
     */
    private String routerCode;

    /**
     * 最后更新日期
     */
    private String lastUpdateDate;

    /**
     * 最后更新时间
     */
    private String lastUpdateTime;

    /**
     * The default date and time are concatenated by getLastTime to "20210101000000".
     */
    public static final String LAST_UPDATE_DATE = "20210101";
    public static final String LAST_UPDATE_TIME = "000000";


    public static InfinityAuditRespVO of(String routerCode, String lastUpdateDate, String lastUpdateTime) {
        InfinityAuditRespVO task = new InfinityAuditRespVO();
        task.setRouterCode(routerCode);
        task.setLastUpdateDate(lastUpdateDate);
        task.setLastUpdateTime(lastUpdateTime);
        return task;
    }

    /**
     * Builds a record for a routerCode with no stored update, using the default date and time.
     */
    public static InfinityAuditRespVO initTime(String routerCode) {
        return InfinityAuditRespVO.of(routerCode, LAST_UPDATE_DATE, LAST_UPDATE_TIME);
    }


    /**
     * Joins the date and time as strings, for example "20210101" + "000000". A null part appears
     * as the text "null".
     */
    public String getLastTime() {
        return lastUpdateDate + lastUpdateTime;
    }

}
