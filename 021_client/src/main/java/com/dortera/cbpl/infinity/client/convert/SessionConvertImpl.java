/*
 * Implements SessionConvert by copying id, belongTenant, username, platformCode, tags and
 * interceptUri one by one; a null account gives null.
 */
package com.dortera.cbpl.infinity.client.convert;

import com.dortera.cbpl.infinity.client.domain.InfinityUser;
import com.dortera.cbpl.infinity.server.account.vo.resp.InfinityAccountRespVO;

public class SessionConvertImpl implements SessionConvert {

    @Override
    public InfinityUser toUserVO(InfinityAccountRespVO account) {
        if (account == null) {
            return null;
        } else {
            // Neither interceptUriList nor the account's password is copied onto the new user.
            InfinityUser infinityUser = new InfinityUser();
            infinityUser.setId(account.getId());
            infinityUser.setBelongTenant(account.getBelongTenant());
            infinityUser.setUsername(account.getUsername());
            infinityUser.setPlatformCode(account.getPlatformCode());
            infinityUser.setTags(account.getTags());
            infinityUser.setInterceptUri(account.getInterceptUri());
            return infinityUser;
        }
    }
}
