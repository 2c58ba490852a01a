/*
 * One online user row: the record id, the user's id and names, the IP address with its location,
 * and when the user was last active.
 */
package com.dortera.cbpl.online.vo.resp;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 在线用户
 */
@Data
public class OnlineStatisticsVO {

    private Long id;

    private String uid;

    private String username;

    private String nickname;

    private String ip;

    private String country;

    private String province;

    private String city;

    private LocalDateTime lastActiveTime;
}
