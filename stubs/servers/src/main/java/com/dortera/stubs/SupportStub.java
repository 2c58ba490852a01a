package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * Stand-in for the master-data service (Feign names "support" and "yst-support"): items and their
 * categories, companies and address bank accounts are its own master data, looked up by the
 * request; stores are synced into it and read back; org-tree nodes are linked and deleted.
 */
class SupportStub extends JsonHttpStub {

    static final int PORT = 19102;
    private static final String PREFIX = "/rpc/yst/support";

    /** itemCode, itemName, itemCateCode */
    private final List<String[]> items = List.of(
            new String[]{"A001", "美式咖啡", "C0101"}, new String[]{"A002", "拿铁咖啡", "C0101"},
            new String[]{"B001", "原味贝果", "C0201"});
    /** itemCateCode, itemCateName, parent code */
    private final List<String[]> categories = List.of(
            new String[]{"C01", "饮品", null}, new String[]{"C0101", "咖啡", "C01"},
            new String[]{"C02", "食品", null}, new String[]{"C0201", "烘焙", "C02"});
    /** id, ouCode, ouName, ouAbbr, ouType, taxRate, invBankNo, branchName, bankAccount, uniBankNo */
    private final List<Object[]> ous = List.of(
            new Object[]{1L, "OU01", "上海总部有限公司", "上海总部", "HQ", 0.06, "ICBC", "工行上海分行", "6222000011112222", "102290000011"},
            new Object[]{2L, "OU02", "杭州分公司", "杭州", "BRANCH", 0.13, "CCB", "建行杭州支行", "6217000033334444", "105331000022"});
    /** addrNo, dataSource, bankName, bankAccount */
    private final List<Object[]> bankAccounts = List.of(
            new Object[]{100L, "SAP", "工商银行", "6222000055556666"}, new Object[]{100L, "OA", "建设银行", "6217000077778888"},
            new Object[]{200L, "SAP", "招商银行", "6225000099990000"});

    private final Map<String, ObjectNode> stores = new LinkedHashMap<>();
    private final List<ObjectNode> treeNodes = new ArrayList<>();
    private int tenantSyncs;

    static void start() throws Exception {
        new SupportStub().start(PORT);
    }

    private SupportStub() {
        // the same item list under both base paths the contracts use
        route("POST /item/queryItmItemList", request -> items(request.json()));
        route("POST /rpc/item/queryItmItemList", request -> items(request.json()));
        route("POST /rpc/item/queryItmItemByRedis", request -> items(request.json()));
        route("POST /rpc/item/findBatchItemByParam", request -> items(request.json()));
        route("POST /rpc/item/queryItemCate", request -> catePath(request.query().get("itemCatCode")));
        route("POST /rpc/itemCate/queryItemCatePathByItemCodes", request -> {
            Map<String, Map<String, String>> paths = new LinkedHashMap<>();
            for (JsonNode code : request.json()) {
                items.stream().filter(item -> item[0].equals(code.asText())).findFirst().ifPresent(item -> {
                    Map<String, String> path = new LinkedHashMap<>();
                    catePath(item[2]).forEach(node -> path.put(node.get("itemCateCode").asText(), node.get("itemCateName").asText()));
                    paths.put(item[0], path);
                });
            }
            return paths;
        });
        route("POST /rpc/itemCate/queryItemCodeByItemCateCodeOrItemCateName", request -> {
            String cate = request.query().get("itemCate");
            return items.stream().filter(item -> catePath(item[2]).stream().anyMatch(node ->
                    node.get("itemCateCode").asText().equals(cate) || node.get("itemCateName").asText().equals(cate)))
                    .map(item -> item[0]).toList();
        });
        route("GET " + PREFIX + "/org/findOuCode/", request -> ous.stream().filter(ou -> ou[1].equals(request.pathVar()))
                .map(ou -> Map.of("id", ou[0], "ouCode", ou[1], "ouName", ou[2], "ouAbbr", ou[3])).toList());
        route("GET " + PREFIX + "/org/findBankInfo/", request -> ous.stream().filter(ou -> ou[4].equals(request.pathVar()))
                .findFirst().map(ou -> Map.of("ouId", ou[0], "ouCode", ou[1], "ouName", ou[2], "taxRate", ou[5],
                        "invBankNo", ou[6], "branchName", ou[7], "bankAccount", ou[8], "uniBankNo", ou[9])).orElse(null));
        route("POST " + PREFIX + "/tsAddrRpc/findByAddrNo", request -> {
            JsonNode param = request.json();
            Set<String> sources = StreamSupport.stream(param.path("dataSources").spliterator(), false)
                    .map(JsonNode::asText).collect(Collectors.toSet());
            return bankAccounts.stream().filter(acc -> acc[0].equals(param.path("addrNo").asLong())
                    && (sources.isEmpty() || sources.contains((String) acc[1])))
                    .map(acc -> Map.of("addrNo", acc[0], "dataSource", acc[1], "bankName", acc[2], "bankAccount", acc[3])).toList();
        });
        route("POST " + PREFIX + "/syncStore/save", request -> {
            syncStores(request.json());
            return null;
        });
        route("GET " + PREFIX + "/syncStore/rpc/tenant", request -> {
            synchronized (this) {
                tenantSyncs++;
            }
            return null;
        });
        route("POST " + PREFIX + "/syncStore/queryFranchiseeCode", request -> {
            synchronized (this) {
                return stores.get(request.query().get("shopCode"));
            }
        });
        route("POST " + PREFIX + "/tsTreeRpc/storeFindById", request -> {
            Set<Long> ids = ids(request.json());
            synchronized (this) {
                return stores.values().stream().filter(store -> ids.contains(store.get("storeId").asLong())).map(store -> {
                    ObjectNode dto = JSON.createObjectNode();
                    dto.put("storeId", store.get("storeId").asLong()).put("storeCode", store.path("storeCode").asText(null))
                            .put("storeName", store.path("storeNameCN").asText(null))
                            .put("franchiseeCode", store.path("franchiseeCode").asText(null))
                            .put("franchiseeName", store.path("franchiseeName").asText(null));
                    return dto;
                }).toList();
            }
        });
        route("POST " + PREFIX + "/tsTreeRpc/autoLinkOrgTree", request -> ok(link(request.json())));
        route("POST " + PREFIX + "/tsTreeRpc/deleteOrgTree", request -> ok(unlink(request.json())));
        route("POST " + PREFIX + "/tsTreeRpc/listAll", request -> {
            ObjectNode tree = JSON.createObjectNode();
            tree.put("id", 1L).put("buTreeCode", "ORG").put("buTreeName", "组织树").put("buTreeStatus", "ACTIVE");
            synchronized (this) {
                tree.set("orgBuTreeDVOList", JSON.valueToTree(treeNodes));
            }
            return ok(List.of(tree));
        });
        route("POST " + PREFIX + "/tsTreeRpc/treeDetailSearch", request -> {
            Set<Long> ids = ids(request.json());
            synchronized (this) {
                return ok(treeNodes.stream().filter(node -> ids.contains(node.get("id").asLong())).toList());
            }
        });
    }

    /** Items matching every condition given: itemCodes, itemCode, itemNameCode (part of code or name). */
    private List<Map<String, String>> items(JsonNode param) {
        Set<String> codes = StreamSupport.stream(param.path("itemCodes").spliterator(), false)
                .map(JsonNode::asText).collect(Collectors.toSet());
        String code = param.path("itemCode").asText(null);
        String nameCode = param.path("itemNameCode").asText(null);
        return items.stream()
                .filter(item -> codes.isEmpty() || codes.contains(item[0]))
                .filter(item -> code == null || code.equals(item[0]))
                .filter(item -> nameCode == null || item[0].contains(nameCode) || item[1].contains(nameCode))
                .map(item -> Map.of("itemCode", item[0], "itemName", item[1], "itemCateCode", item[2])).toList();
    }

    /** The category and its parents, root first. */
    private List<ObjectNode> catePath(String cateCode) {
        List<ObjectNode> path = new ArrayList<>();
        String code = cateCode;
        while (code != null) {
            String current = code;
            String[] cate = categories.stream().filter(row -> row[0].equals(current)).findFirst().orElse(null);
            if (cate == null) {
                break;
            }
            ObjectNode node = JSON.createObjectNode();
            path.add(0, node.put("itemCateCode", cate[0]).put("itemCateName", cate[1]).put("pid", cate[2]));
            code = cate[2];
        }
        for (int i = 0; i < path.size(); i++) {
            path.get(i).put("level", i + 1);
        }
        return path;
    }

    private synchronized void syncStores(JsonNode list) {
        for (JsonNode store : list) {
            String code = store.path("storeCode").asText("");
            if (code.isBlank()) {
                throw new Fail(400, "门店编码不能为空");
            }
            ObjectNode saved = stores.computeIfAbsent(code, key -> JSON.createObjectNode().put("storeId", stores.size() + 1L));
            saved.setAll((ObjectNode) store);
        }
    }

    /** Links a record (relatedType, relatedId, relatedCode) into the org tree once; answers its node id. */
    private synchronized long link(JsonNode param) {
        if (!param.hasNonNull("relatedId") || !param.hasNonNull("relatedType")) {
            throw new Fail(400, "关联数据ID和类型不能为空");
        }
        for (ObjectNode node : treeNodes) {
            if (node.get("relatedId").asLong() == param.get("relatedId").asLong()
                    && node.get("relatedType").asText().equals(param.get("relatedType").asText())) {
                return node.get("id").asLong();
            }
        }
        long id = treeNodes.stream().mapToLong(node -> node.get("id").asLong()).max().orElse(0) + 1;
        ObjectNode node = JSON.createObjectNode();
        node.put("id", id).put("buTreeId", 1L).put("relatedId", param.get("relatedId").asLong())
                .put("relatedCode", param.path("relatedCode").asText(null)).put("relatedType", param.get("relatedType").asText())
                .put("level", 1).put("isLeaf", true).put("codePath", "/" + param.path("relatedCode").asText(""));
        treeNodes.add(node);
        return id;
    }

    private synchronized int unlink(JsonNode param) {
        int before = treeNodes.size();
        treeNodes.removeIf(node -> node.get("relatedId").asLong() == param.path("relatedId").asLong()
                && node.get("relatedType").asText().equals(param.path("relatedType").asText()));
        return before - treeNodes.size();
    }

    private static Set<Long> ids(JsonNode list) {
        return StreamSupport.stream(list.spliterator(), false).map(JsonNode::asLong).collect(Collectors.toSet());
    }
}
