/*
 * Calls remote contracts injected as beans and checks their replies, covering @Unicom contracts in
 * FEIGN mode and @FeignClient contracts. Where a test creates records it uses random codes from
 * UUID or nanoTime, so reruns against the same server don't collide. Where it reads data the
 * remote side already holds it uses fixed codes such as OU02, A001 or F001. The data helper
 * unwraps an ApiResult whose data arrives as a map. The last test shows an error status reaching
 * the caller as FeignException rather than as an ApiResult.
 */
package com.dortera.cbpl.unicom;

import com.dortera.cbpl.b2b.iam.dto.MallUserDTO;
import com.dortera.cbpl.b2b.iam.provider.UserExtensionRpcService;
import com.dortera.cbpl.franchisee.domain.FranchiseeUserRpcDTO;
import com.dortera.cbpl.franchisee.domain.SendMessageRpcDTO;
import com.dortera.cbpl.franchisee.service.FsmRpcService;
import com.dortera.cbpl.franchisee.service.MessageRpcService;
import com.dortera.cbpl.franchisee.service.FranchiseeUserRpcService;
import com.dortera.cbpl.mdm.rpc.OrgOuService;
import com.dortera.cbpl.mdm.rpc.SyncStoreRpcService;
import com.dortera.cbpl.mdm.rpc.TsItemCateRpcService;
import com.dortera.cbpl.mdm.rpc.TsOrgTreeRpcService;
import com.dortera.cbpl.mdm.rpc.TsTimsItemRpcService;
import com.dortera.cbpl.mdm.rpc.enums.BusinessTypeEnum;
import com.dortera.cbpl.mdm.rpc.param.save.SyncStoreSaveDTO;
import com.dortera.cbpl.mdm.rpc.param.save.TsOrgTreeAutoLinkParam;
import com.elitescloud.cloudt.common.base.ApiResult;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import feign.FeignException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * FEIGN-mode @Unicom contracts and @FeignClient contracts against the stand-ins of the remote
 * services (stub-servers process).
 */
class UnicomRemoteTest extends UnicomContextTest {

    @Autowired
    private MessageRpcService messageRpcService;
    @Autowired
    private FsmRpcService fsmRpcService;
    @Autowired
    private FranchiseeUserRpcService franchiseeUserRpcService;
    @Autowired
    private OrgOuService orgOuService;
    @Autowired
    private TsItemCateRpcService tsItemCateRpcService;
    @Autowired
    private TsOrgTreeRpcService tsOrgTreeRpcService;
    @Autowired
    private UserExtensionRpcService userExtensionRpcService;
    @Autowired
    private SyncStoreRpcService syncStoreRpcService;
    @Autowired
    private TsTimsItemRpcService tsTimsItemRpcService;

    @Test
    void fosContractsReachTheFranchiseeService() {
        String franchisee = "F-" + UUID.randomUUID();
        SendMessageRpcDTO message = new SendMessageRpcDTO();
        message.setFranchiseeCode(franchisee);
        message.setTos(Set.of("a@example.com"));
        messageRpcService.send(message);
        ApiResult<Object> second = messageRpcService.sendFin(message);
        // After one send and one sendFin for the same franchisee code, the reply reports type
        // sendFin and a count of 2.
        assertThat(data(second)).containsEntry("type", "sendFin").containsEntry("count", 2);

        byte[] sheet = "code,name\nS1,一号店\n".getBytes(StandardCharsets.UTF_8);
        // The reply echoes the file name and byte size. sheet.length counts UTF-8 bytes, not
        // characters, so each Chinese character adds three bytes.
        ApiResult<Object> upload = fsmRpcService.uploadExcel(new MockMultipartFile("file", "门店.csv", "text/csv", sheet));
        assertThat(data(upload)).containsEntry("fileName", "门店.csv").containsEntry("size", sheet.length);

        FranchiseeUserRpcDTO user = new FranchiseeUserRpcDTO();
        user.setFranchiseeCode(franchisee);
        user.setUsername("ann");
        // The first save has no id and creates a record. The returned id is read through Number
        // because the decoded JSON number may be an Integer or a Long.
        Map<String, Object> saved = data(franchiseeUserRpcService.save(user));
        user.setId(((Number) saved.get("id")).longValue());
        user.setUsername("anna");
        // Saving again with that id updates the same record: the id is kept and only the username
        // changes.
        assertThat(data(franchiseeUserRpcService.save(user)))
                .containsEntry("id", saved.get("id")).containsEntry("username", "anna").containsEntry("franchiseeCode", franchisee);
    }

    @Test
    void supportContractsLookUpTheMasterDataService() {
        assertThat(orgOuService.findOuCode("OU02")).singleElement().satisfies(ou -> assertThat(ou.getOuName()).isEqualTo("杭州分公司"));
        // An unknown OU code yields an empty list, not an error.
        assertThat(orgOuService.findOuCode("OU09")).isEmpty();
        // Unknown item codes such as X999 are simply absent from the map. A001 maps its category
        // codes to their names along the path.
        assertThat(tsItemCateRpcService.queryItemCatePathByItemCodes(List.of("A001", "X999")))
                .isEqualTo(Map.of("A001", Map.of("C01", "饮品", "C0101", "咖啡")));
        assertThat(tsItemCateRpcService.queryItemCodeByItemCateCodeOrItemCateName("咖啡")).containsExactlyInAnyOrder("A001", "A002");

        TsOrgTreeAutoLinkParam link = new TsOrgTreeAutoLinkParam();
        // nanoTime gives a related id that is new on each run, and the related code is derived
        // from it.
        link.setRelatedId(System.nanoTime());
        link.setRelatedCode("S-" + link.getRelatedId());
        link.setRelatedType(BusinessTypeEnum.STORE);
        // The data is the id of the linked node, used next to look the node up.
        Object nodeId = tsOrgTreeRpcService.autoLinkByRelatedInfo(link).getData();
        assertThat(tsOrgTreeRpcService.orgBuTreeDSearchByIdList(List.of(((Number) nodeId).longValue())).getData())
                .singleElement().satisfies(node -> assertThat(node.getRelatedCode()).isEqualTo(link.getRelatedCode()));
        // Deleting by the same link reports exactly one removed node.
        assertThat(tsOrgTreeRpcService.deleteOrgTree(link).getData()).isEqualTo(1);
    }

    @Test
    void feignClientContractsReachTheirServices() {
        SysUserDTO user = new SysUserDTO();
        user.setId(2L);
        MallUserDTO mallUser = userExtensionRpcService.extension(user);
        // User id 2 resolves to customer code CUST02.
        assertThat(mallUser.getCustContent().getCustCode()).isEqualTo("CUST02");

        SyncStoreSaveDTO store = new SyncStoreSaveDTO();
        store.setStoreCode("S-" + UUID.randomUUID());
        store.setFranchiseeCode("F001");
        syncStoreRpcService.syncStore(List.of(store));
        // A store synced with franchisee F001 is then looked up by its random store code.
        assertThat(syncStoreRpcService.queryFranchiseeCode(store.getStoreCode()).getFranchiseeCode()).isEqualTo("F001");

        // The category path of C0201 has two entries.
        assertThat(tsTimsItemRpcService.findItemCatePath("C0201")).hasSize(2);
    }

    @Test
    void aRemoteErrorReplyFailsTheCall() {
        FranchiseeUserRpcDTO user = new FranchiseeUserRpcDTO();
        // No username is set, so the remote side answers with status 400. Its body carries a
        // validation message about the missing login account.
        user.setFranchiseeCode("F001");
        assertThatThrownBy(() -> franchiseeUserRpcService.save(user))
                .isInstanceOfSatisfying(FeignException.class, e -> {
                    assertThat(e.status()).isEqualTo(400);
                    assertThat(e.contentUTF8()).contains("登录账号不能为空");
                });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(ApiResult<Object> result) {
        return (Map<String, Object>) result.getData();
    }
}
