/*
 * One login or logout event in the online statistics log: the visitor, session and user with their
 * names, the IP address with its country, province and city, and the time it was recorded.
 */
package com.dortera.cbpl.online.vo.resp;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 在线统计操作日志
 */
@Data
public class OnlineLogVO {

    private String visitorId;

    private String sid;

    private String uid;

    private String username;

    private String nickname;

    /**
     * 1登录；0注销
     */
    private Integer type;

    private String ip;

    private String country;

    private String province;

    private String city;

    private LocalDateTime now;
}
