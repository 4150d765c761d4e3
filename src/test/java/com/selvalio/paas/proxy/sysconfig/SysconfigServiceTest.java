package com.selvalio.paas.proxy.sysconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvalio.paas.agent.PaasException;
import com.selvalio.paas.proxy.TechServiceProxy;
import com.selvalio.paas.proxy.common.Pagination;
import com.selvalio.paas.proxy.daas.DaasExtService;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectAttrQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrConversionQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecAttrValQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecGroupQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectSpecQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectTableQueryEntity;
import com.selvalio.paas.proxy.sysconfig.queryEntity.ObjectTypeQueryEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemParmBean;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemValueEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ConfigItemValueParmBean;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItem;
import com.selvalio.paas.proxy.sysconfig.vo.EnumItemQueryBean;
import com.selvalio.paas.proxy.sysconfig.vo.EnumTree;
import com.selvalio.paas.proxy.sysconfig.vo.EnumType;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValue;
import com.selvalio.paas.proxy.sysconfig.vo.EnumValueQueryBean;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectAttr;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpec;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttr;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttrConversion;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecAttrVal;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpecGroup;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectSpeciAttributeEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectTable;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectType;
import com.selvalio.paas.proxy.sysconfig.vo.ObjectTypeEntity;
import com.selvalio.paas.proxy.sysconfig.vo.ShardMapBean;
import com.selvalio.paas.proxy.sysconfig.vo.ShardMapVO;
import com.selvalio.paas.proxy.sysconfig.vo.ShardingVO;
import com.selvalio.paas.proxy.sysconfig.vo.TimeLimitValueEntity;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.paas.AaaaStub;
import stubs.paas.DaasStub;
import stubs.paas.PaasStubServer;
import stubs.paas.StubHttp;
import stubs.paas.SysconfigStub;

/**
 * Each SYSCONFIG job through the sysconfig services and their Ext services against the stand-in, with
 * the AAAA stand-in's orgs (org 4 lies under city company 3 and province company 2) and two
 * shards of type "order".
 */
class SysconfigServiceTest {

    /**
     * Started once, so rows from any test stay visible to the rest. A repeated enum item code is
     * refused (see errorPaths), which is why every test and every objectModel call uses codes of
     * its own.
     */
    private static PaasStubServer paas;

    private final EnumConfigExtService enums = new EnumConfigExtService();
    private final ObjectSpecConfigExtService objects = new ObjectSpecConfigExtService();

    @BeforeAll
    static void start() throws Exception {
        paas = new PaasStubServer(0);
        // The SYSCONFIG and DAAS stubs get the same list, so shard lookups and the DAAS shard list
        // agree: north is 1 and south is 2.
        JSONArray shards = new JSONArray("[{\"shardingId\":1,\"shardingName\":\"north\",\"shardType\":\"order\"},"
                + "{\"shardingId\":2,\"shardingName\":\"south\",\"shardType\":\"order\"}]");
        SysconfigStub.install(paas, shards);
        DaasStub.installShards(paas, shards);
        AaaaStub.install(paas);
        paas.start();
        // the CM's full push (1003): each service's entry as it is stored
        JSONObject push = new JSONObject(paas.serviceConfig().toString());
        for (String service : JSONObject.getNames(push)) {
            TechServiceProxy.putConfig(service, push.get(service));
        }
    }

    @AfterAll
    static void stop() {
        paas.stop();
    }

    /**
     * Casts each row unchecked to T so a method reference can read it, and keeps list order. Every
     * assertion using it therefore checks order as well as membership.
     */
    private static <T> List<Object> ids(List<?> rows, Function<T, Object> id) {
        return rows.stream().map(row -> id.apply((T) row)).collect(Collectors.toList());
    }

    /**
     * Creates an enum item named after its code in lower case, with status 1 and creator 7, and
     * returns the id the service assigns. The parent id links a child item, such as CITY under
     * REGION.
     */
    private int item(String code, Integer parentId) throws Exception {
        EnumItem item = new EnumItem();
        item.setEnumItemCode(code);
        item.setEnumItemName(code.toLowerCase());
        item.setParentEnumItemId(parentId);
        item.setLifeCircleStatus(1);
        item.setCreatedBy(7);
        item.setAllowCustomizationFlag(true);
        item.setSetValueByOrgFlag(false);
        return enums.createEnumItem(item);
    }

    private EnumValue value(int itemId, String itemCode, int num, String code, Integer parentId, int status) {
        EnumValue value = new EnumValue();
        value.setEnumItemId(itemId);
        value.setEnumItemCode(itemCode);
        value.setEnumValueNum(num);
        value.setEnumValueCode(code);
        value.setEnumValueName(code.toLowerCase());
        value.setParentEnumValueId(parentId);
        // Sort numbers fall as the value number rises: num 1 gets 9 and num 2 gets 8. An ascending
        // sort on sortNum therefore puts the higher-numbered value first.
        value.setSortNum(10 - num);
        value.setLifeCircleStatus(status);
        value.setCreatedBy(7);
        return value;
    }

    @Test
    void enumItemsAndValues() throws Exception {
        int color = item("COLOR", null);
        EnumItem item = enums.getEnumItemByEnumItemCode("COLOR");
        item.setEnumItemName("颜色 & colour");
        item.setStartActiveDate(new Date(1700000000000L));
        item.setLastUpdatedBy(8);
        // Updates answer 0 on success. The name mixes non-ASCII text and an ampersand, and it must
        // come back unchanged, as must the start date.
        assertEquals(0, enums.updateEnumItem(item));
        assertEquals("颜色 & colour", enums.getEnumItem(color).getEnumItemName());
        assertEquals(new Date(1700000000000L), enums.getEnumItem(color).getStartActiveDate());

        int red = enums.createEnumValue(value(color, "COLOR", 1, "RED", null, 1));
        int blue = enums.createEnumValue(value(color, "COLOR", 2, "BLUE", null, 0));
        EnumValue redValue = enums.getEnumValue(red);
        redValue.setEnumValueName("rouge");
        redValue.setLastUpdatedBy(8);
        assertEquals(0, enums.updateEnumValue(redValue));
        assertEquals("rouge", enums.getEnumValue(red).getEnumValueName());

        EnumValueQueryBean values = new EnumValueQueryBean();
        values.setEnumItemCode("COLOR");
        values.setLifeCircleStatus(1);
        // BLUE was created with status 0, so the status-1 filter returns RED alone.
        assertEquals(Arrays.asList(red), ids(enums.findEnumValues(values).getResult(), EnumValue::getEnumValueId));
        assertEquals(0, enums.enableEnumValue(blue, 8));
        // With BLUE enabled, both values are active. Sorted by sortNum they run BLUE (8) then RED
        // (9), so page 2 of size 1 is RED and the total is 2.
        values.setPageNumber(2);
        values.setPageSize(1);
        values.setSortColumn("sortNum");
        Pagination page = enums.findEnumValues(values);
        assertEquals(2, page.getTotalCount());
        assertEquals(Arrays.asList(red), ids(page.getResult(), EnumValue::getEnumValueId));
        // RED is disabled before it is deleted. errorPaths shows that deleting the still-active
        // value S is refused with -6. After the delete, getEnumValue answers null.
        assertEquals(0, enums.disableEnumValue(red, 8));
        assertEquals(0, enums.deleteEnumValue(red, 8));
        assertNull(enums.getEnumValue(red));

        EnumItemQueryBean items = new EnumItemQueryBean();
        // The name filter matches part of a name, so "colour" finds "颜色 & colour". With status 1
        // required, the item drops out while disabled and comes back once enabled.
        items.setEnumItemName("colour");
        items.setIsGlobal(true);
        items.setLifeCircleStatus(1);
        assertEquals(Arrays.asList(color), ids(enums.findEnumItems(items).getResult(), EnumItem::getEnumItemId));
        assertEquals(0, enums.disableEnumItem(color, 8));
        assertEquals(0, enums.findEnumItems(items).getTotalCount());
        assertEquals(0, enums.enableEnumItem(color, 8));
        assertEquals(1, enums.findEnumItems(items).getTotalCount());
    }

    @Test
    void enumTypesAndTrees() throws Exception {
        int region = item("REGION", null);
        int north = enums.createEnumValue(value(region, "REGION", 1, "NORTH", null, 1));
        int south = enums.createEnumValue(value(region, "REGION", 2, "SOUTH", null, 1));
        int city = item("CITY", region);
        // CITY values point at REGION values as parents: RIVER under NORTH, and LAKE and OLD under
        // SOUTH, with OLD inactive.
        int river = enums.createEnumValue(value(city, "CITY", 1, "RIVER", north, 1));
        int lake = enums.createEnumValue(value(city, "CITY", 2, "LAKE", south, 1));
        int old = enums.createEnumValue(value(city, "CITY", 3, "OLD", south, 0));

        // With nulls for the last two arguments, only active values come back, in sortNum order:
        // LAKE (8) before RIVER (9), with OLD left out.
        EnumType type = enums.getEnumType("CITY", null, null);
        assertEquals(city, type.getEnumItem().getEnumItemId());
        assertEquals(Arrays.asList(lake, river), ids(type.getEnumValueList(), EnumValue::getEnumValueId));
        // For org 4 with -1 as the last argument, all three values come back, inactive OLD
        // included.
        assertEquals(3, enums.getEnumType(city, "4", -1).getEnumValueList().size());
        assertEquals(Arrays.asList(city), ids(enums.findEnumItems(null, "CITY", null), EnumItem::getEnumItemId));
        assertEquals(Arrays.asList(city), ids(enums.getChildEnumType("REGION", null, -1), (EnumType t) -> t.getEnumItem().getEnumItemId()));
        // Filtering REGION's children to those under SOUTH with -1 gives OLD (7) then LAKE (8),
        // the inactive one included.
        assertEquals(Arrays.asList(old, lake), ids(enums.getFilterChildEnumType("REGION", south, null, -1).get(0).getEnumValueList(), EnumValue::getEnumValueId));
        assertEquals(region, enums.getParentEnumType("CITY", null, null).getEnumItem().getEnumItemId());
        // A value can be found by its item code with its own code and parent, or by item code and
        // value number: number 1 in CITY is RIVER.
        assertEquals(lake, enums.getEnumValue("CITY", "LAKE", null, south, null).getEnumValueId());
        assertEquals(river, enums.getEnumValue("CITY", null, 1, null, null).getEnumValueId());

        // The root holds REGION's values, SOUTH (8) before NORTH (9). CITY is the single child
        // tree and has no children of its own.
        EnumTree tree = enums.getEnumTree("REGION", null, null);
        assertEquals(Arrays.asList(south, north), ids(tree.getRootEnumType().getEnumValueList(), EnumValue::getEnumValueId));
        assertEquals(city, tree.getChildEnumTrees().get(0).getRootEnumType().getEnumItem().getEnumItemId());
        assertTrue(tree.getChildEnumTrees().get(0).getChildEnumTrees().isEmpty());
    }

    @Test
    void configItemsAndValues() throws Exception {
        ItemConfigExtService items = new ItemConfigExtService();
        ConfigItemEntity item = new ConfigItemEntity();
        item.setConfigItemCode("page.size");
        item.setConfigItemName("Page size");
        item.setAppModuleFlag(1);
        // The default is what a lookup answers when no value is set for the app at all, as the
        // blog case shows.
        item.setDefaultValue("20");
        int id = items.createConfigItem(item);
        item.setConfigItemId(id);
        item.setConfigItemName("每页 rows");
        assertEquals(0, items.updateConfigItem(item));
        assertEquals("每页 rows", items.getConfigItem(id).getConfigItemName());
        assertEquals(id, items.getConfigItemByConfigItemCode("page.size").getConfigItemId());

        ConfigItemValueEntity shop = new ConfigItemValueEntity();
        shop.setConfigItemCode("page.size");
        shop.setConfigItemValue("50");
        shop.setAppId("shop");
        // One bean is saved twice, first app-wide for shop and then with module cart, giving two
        // value rows. The later save with the cart id set updates that second row.
        int shopValue = items.createConfigItemValue(shop);
        shop.setModuleId("cart");
        shop.setConfigItemValue("10");
        int cartValue = items.createConfigItemValue(shop);
        shop.setConfigItemValueId(cartValue);
        shop.setConfigItemValue("12");
        assertEquals(0, items.updateConfigItemValue(shop));
        assertEquals("12", items.getConfigItemValue(cartValue).getConfigItemValue());

        // the value for an app, module, org and user: the nearest one set, else the item's default
        assertEquals("12", items.getConfigItemValue("page.size", "shop", "cart", "4", "1", null));
        // Module search has no value of its own. With the last argument true, the lookup falls
        // back to shop's 50; with false it answers null. An app with no values, blog, gets the
        // default 20.
        assertEquals("50", items.getConfigItemValue("page.size", "shop", "search", null, null, true));
        assertNull(items.getConfigItemValue("page.size", "shop", "search", null, null, false));
        assertEquals("20", items.getConfigItemValue("page.size", "blog", null, null, null, null));
        assertEquals(0, items.disableConfigItemValue(cartValue, 8));
        // With the cart value disabled, the cart lookup falls back to the app-wide 50.
        assertEquals("50", items.getConfigItemValue("page.size", "shop", "cart", null, null, null));

        ConfigItemParmBean itemQuery = new ConfigItemParmBean();
        itemQuery.setConfigItemName("rows");
        itemQuery.setAppModuleFlag(1);
        assertEquals(Arrays.asList(id), ids(items.findConfigItems(itemQuery).getResult(), ConfigItemEntity::getConfigItemId));
        itemQuery.setEq_On_appModuleFlag(false);
        assertEquals(0, items.findConfigItems(itemQuery).getTotalCount());
        // An empty filter counts every config item, and this test creates the only one.
        assertEquals(1, items.findConfigItem(new ConfigItemParmBean()));
        ConfigItemValueParmBean valueQuery = new ConfigItemValueParmBean();
        valueQuery.setConfigItemName("每页 rows");
        valueQuery.setEnabledFlag(true);
        // The value filter matches the item name and the enabled state. While the cart value is
        // disabled only the app-wide value is found, and the count goes from 1 to 2 once it is
        // enabled.
        assertEquals(Arrays.asList(shopValue), ids(items.findConfigItemValues(valueQuery).getResult(), ConfigItemValueEntity::getConfigItemValueId));
        assertEquals(1, items.findConfigValueItem(valueQuery));
        assertEquals(1, items.getConfigItemValueCount("page.size", "shop", "cart", null, null));
        assertEquals(0, items.enableConfigItemValue(cartValue, 8));
        assertEquals(2, items.findConfigValueItem(valueQuery));

        // Deleting by code removes the item, so a later delete by id answers -5. The same code
        // comes back for a missing time limit config in errorPaths.
        assertEquals(0, items.deleteConfigItemByConfigItemCode("page.size", 8));
        assertNull(items.getConfigItem(id));
        assertEquals(-5, items.deleteConfigItem(id, 8));
    }

    /**
     * An object type with one spec group, spec, attribute (enum type UNIT: KG, T), spec attribute
     * with its value KG and conversion rule, and table; returns their ids in that order.
     */
    private int[] objectModel(String code) throws Exception {
        // The unit item is named from the code, so the ORDER and PARCEL models never collide on a
        // repeated item code.
        int unit = item(code + "_UNIT", null);
        int kg = enums.createEnumValue(value(unit, code + "_UNIT", 1, "KG", null, 1));
        ObjectType type = new ObjectType();
        type.setObjectTypeCode(code);
        type.setObjectTypeName("订单");
        type.setAppId("shop");
        type.setActiveFlag(true);
        type.setConfigPredefAttrFlag(true);
        int typeId = objects.saveObjectType(type);
        ObjectSpecGroup group = new ObjectSpecGroup();
        group.setObjectTypeId(typeId);
        group.setObjectSpecGroupName("sizes");
        group.setGeneralFlag(false);
        group.setOrgId(4);
        group.setJavaClassName("com.example.Sizes");
        // The group belongs to org 4 and is not general, so lookups for org 4 see it and lookups
        // for org 5 do not.
        int groupId = objects.saveObjectSpecGroup(group);
        ObjectSpec spec = new ObjectSpec();
        spec.setObjectTypeId(typeId);
        spec.setObjectSpecGroupId(groupId);
        spec.setObjectSpecCode(code + "-BIG");
        spec.setObjectSpecName("big order");
        int specId = objects.saveObjectSpec(spec);
        ObjectAttr attr = new ObjectAttr();
        attr.setObjectTypeId(typeId);
        attr.setObjectAttrCode("WEIGHT");
        attr.setObjectAttrName("weight");
        // The attribute's data type points at the KG enum value, which is why the read model
        // reports its data type as "KG".
        attr.setDataTypeEnumId(kg);
        attr.setEnumTypeId(unit);
        attr.setValueLengthMax(8);
        attr.setDefaultValue("1");
        int attrId = objects.saveObjectAttr(attr);
        ObjectSpecAttr specAttr = new ObjectSpecAttr();
        specAttr.setObjectSpecId(specId);
        specAttr.setObjectAttrId(attrId);
        specAttr.setGeneralFlag(true);
        specAttr.setObjectSpecAttrLabel("Weight");
        specAttr.setObjectSpecAttrNum(1);
        specAttr.setDisplayFlag("1");
        specAttr.setNullableFlag(true);
        specAttr.setAllowUpdateFlag("1");
        int specAttrId = objects.saveObjectSpecAttr(specAttr);
        ObjectSpecAttrVal val = new ObjectSpecAttrVal();
        val.setObjectSpecAttrId(specAttrId);
        val.setEnumValueId(kg);
        int valId = objects.saveObjectSpecAttrVal(val);
        ObjectSpecAttrConversion conversion = new ObjectSpecAttrConversion();
        conversion.setObjectSpecAttrId(specAttrId);
        conversion.setCallType("SQL");
        conversion.setSqlStatement("select name from units where id = ?");
        // The conversion is keyed by its spec attribute. Saving it returns the spec attribute id,
        // and later reads, updates and deletes all use that id.
        assertEquals(specAttrId, objects.saveObjectSpecAttrConversion(conversion));
        ObjectTable table = new ObjectTable();
        table.setObjectTypeId(typeId);
        table.setDatabaseName("orderdb");
        table.setTableName("orders");
        table.setPkColumnName("id");
        int tableId = objects.saveObjectTable(table);
        // Index order: 0 type, 1 group, 2 spec, 3 attribute, 4 spec attribute, 5 value, 6 table, 7
        // unit item, 8 KG value.
        return new int[] {typeId, groupId, specId, attrId, specAttrId, valId, tableId, unit, kg};
    }

    @Test
    void objectSpecReadModels() throws Exception {
        int[] m = objectModel("ORDER");
        // The read model for a type code and org gathers the type's groups, with their Java class,
        // and its tables. For org 5 the org-4 group is absent.
        ObjectTypeEntity type = objects.findObjectTypeByObjectTypeCode("ORDER", 4);
        assertEquals(m[0], type.getObjectTypeId());
        assertEquals("订单", type.getObjectTypeName());
        assertTrue(type.getConfigPredefAttrFlag());
        assertEquals("com.example.Sizes", type.getObjectSpeciGroupEntityList().get(0).getObjectSpeciJavaClass());
        assertEquals("orders", type.getObjectTableEntity().get(0).getTableName());
        assertTrue(objects.findObjectTypeByObjectTypeCode("ORDER", 5).getObjectSpeciGroupEntityList().isEmpty());

        // m[4], the spec attribute id, is the attribute read model's own id. The model also
        // carries the attribute code, the enum item code, the maximum length and the allowed KG
        // value.
        List<ObjectSpeciAttributeEntity> attrs = objects.findObjectSpeciAttributeByObjectSpeciCode(m[1], "ORDER-BIG", 4);
        ObjectSpeciAttributeEntity weight = attrs.get(0);
        assertEquals(m[4], weight.getObjectSpeciAttributeId());
        assertEquals("WEIGHT", weight.getObjectAttributeCode());
        assertEquals("KG", weight.getDataType());
        assertEquals("ORDER_UNIT", weight.getEnumTypeCode());
        assertEquals(8, weight.getMaxLength());
        assertEquals(1, weight.getEditableFlag());
        assertEquals("KG", weight.getObjectSpeciAttributeValueEntityList().get(0).getEnumValueCode());
        assertEquals("SQL", weight.getObjectSpecAttrConversionEntity().getCallType());
        // both read models go whole through Java serialization, their lists included
        for (Object model : new Object[] {type, weight}) {
            // writeObject throws NotSerializableException if anything reachable from the model
            // cannot be serialized, so a field of that kind fails the test here.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(model);
        }
        assertEquals(Arrays.asList(m[1]), ids(objects.findObjectSpecGroupListBySpecCodeAndOrgId("ORDER-BIG", 4), ObjectSpecGroup::getObjectSpecGroupId));
        assertTrue(objects.findObjectSpecGroupListBySpecCodeAndOrgId("ORDER-BIG", 5).isEmpty());
    }

    @Test
    void objectSpecAdmin() throws Exception {
        int[] m = objectModel("PARCEL");
        ObjectType type = objects.getObjectType(m[0]);
        type.setObjectTypeName("包裹");
        type.setLastUpdatedBy(8);
        assertEquals(0, objects.updateObjectType(type));
        ObjectTypeQueryEntity types = new ObjectTypeQueryEntity();
        types.setObjectTypeName("包");
        // The name filter matches part of the name. The creation date bound is given as text in
        // the pattern yyyy-MM-dd HH:mm:ss.
        types.setBegincreationDate("2000-01-01 00:00:00");
        assertEquals(Arrays.asList(m[0]), ids(objects.findObjectTypes(types).getResult(), ObjectType::getObjectTypeId));

        ObjectSpecGroup group = objects.getObjectSpecGroup(m[1]);
        group.setMethodName("list");
        assertEquals(0, objects.updateObjectSpecGroup(group));
        ObjectSpecGroupQueryEntity groups = new ObjectSpecGroupQueryEntity();
        groups.setObjectTypeId(m[0]);
        groups.setMethodName("list");
        assertEquals(1, objects.findObjectSpecGroups(groups).getTotalCount());

        ObjectSpec spec = objects.getObjectSpec(m[2]);
        spec.setObjectSpecName("big parcel");
        assertEquals(0, objects.updateObjectSpec(spec));
        ObjectSpecQueryEntity specs = new ObjectSpecQueryEntity();
        specs.setObjectSpecName("parcel");
        assertEquals(Arrays.asList(m[2]), ids(objects.findObjectSpecs(specs).getResult(), ObjectSpec::getObjectSpecId));
        // Failing a spec sets its active flag false, after which the attribute lookup by that spec
        // code finds nothing.
        objects.failureObjectSpec(m[2], 8);
        assertEquals(false, objects.getObjectSpec(m[2]).getActiveFlag());
        assertTrue(objects.findObjectSpeciAttributeByObjectSpeciCode(m[1], "PARCEL-BIG", 4).isEmpty());

        ObjectAttr attr = objects.getObjectAttr(m[3]);
        attr.setValuePrecisionMax(2);
        assertEquals(0, objects.updateObjectAttr(attr));
        ObjectAttrQueryEntity attrs = new ObjectAttrQueryEntity();
        attrs.setObjectTypeId(m[0]);
        attrs.setValuePrecisionMax(2);
        assertEquals(1, objects.findObjectAttrs(attrs).getTotalCount());

        ObjectSpecAttr specAttr = objects.getObjectSpecAttr(m[4]);
        specAttr.setObjectSpecAttrLabel("Gross weight");
        assertEquals(0, objects.updateObjectSpecAttr(specAttr));
        ObjectSpecAttrQueryEntity specAttrs = new ObjectSpecAttrQueryEntity();
        specAttrs.setObjectSpecAttrLabel("gross");
        // The fuzzy label match is case-sensitive: "gross" finds nothing against "Gross weight",
        // while "Gross" finds the row.
        specAttrs.setIsfuzzy(true);
        assertEquals(0, objects.findObjectSpecAttrs(specAttrs).getTotalCount());
        specAttrs.setObjectSpecAttrLabel("Gross");
        assertEquals(Arrays.asList(m[4]), ids(objects.findObjectSpecAttrs(specAttrs).getResult(), ObjectSpecAttr::getObjectSpecAttrId));

        ObjectSpecAttrVal val = objects.getObjectSpecAttrVal(m[5]);
        val.setParentEnumValueId(m[8]);
        assertEquals(0, objects.updateObjectSpecAttrVal(val));
        ObjectSpecAttrValQueryEntity vals = new ObjectSpecAttrValQueryEntity();
        vals.setParentEnumValueId(m[8]);
        assertEquals(1, objects.findObjectSpecAttrVals(vals).getTotalCount());
        // Deleting a value only marks it. get answers null afterwards, but a query asking for
        // deleted rows still counts it.
        assertEquals(0, objects.deleteObjectSpecAttrVal(m[5], 8));
        assertNull(objects.getObjectSpecAttrVal(m[5]));
        vals.setDeletedFlag(true);
        assertEquals(1, objects.findObjectSpecAttrVals(vals).getTotalCount());

        ObjectSpecAttrConversion conversion = objects.getObjectSpecAttrConversion(m[4]);
        conversion.setValueExpress("name");
        assertEquals(0, objects.updateObjectSpecAttrConversion(conversion));
        ObjectSpecAttrConversionQueryEntity conversions = new ObjectSpecAttrConversionQueryEntity();
        conversions.setValueExpress("name");
        assertEquals(1, objects.findObjectSpecAttrConversions(conversions).getTotalCount());
        objects.failureObjectSpecAttrConversion(m[4], 8);
        assertEquals(0, objects.deleteObjectSpecAttrConversion(m[4], 8));

        ObjectTable table = objects.getObjectTable(m[6]);
        table.setTableType("MAIN");
        assertEquals(0, objects.updateObjectTable(table));
        ObjectTableQueryEntity tables = new ObjectTableQueryEntity();
        tables.setTableType("MAIN");
        assertEquals(Arrays.asList(m[6]), ids(objects.findObjectTables(tables).getResult(), ObjectTable::getObjectTableId));
        // Failing the table takes it out of the type's read model.
        objects.failureObjectTable(m[6], 8);
        assertTrue(objects.findObjectTypeByObjectTypeCode("PARCEL", 4).getObjectTableEntity().isEmpty());

        // a row with rows under it stays
        assertEquals(-3, objects.deleteObjectType(m[0], 8));
        // Failing the type succeeds where the delete was refused, and the read model lookup then
        // answers null.
        objects.failureObjectType(m[0], 8);
        assertNull(objects.findObjectTypeByObjectTypeCode("PARCEL", 4));
    }

    @Test
    void timeLimitRules() throws Exception {
        FlowRuleConfigExtService flows = new FlowRuleConfigExtService();
        int amountType = item("VALUE_TYPE", null);
        int amount = enums.createEnumValue(value(amountType, "VALUE_TYPE", 1, "AMOUNT", null, 1));
        // This TimeLimitRuleEntity is the class in this test's own package, since the name is not
        // imported. The run-time lookup below returns the vo class of the same name, hence its
        // full name there.
        TimeLimitRuleEntity rule = new TimeLimitRuleEntity();
        rule.setTimeLimitRuleName("大额 & rush");
        rule.setProcessModelId("wf-order");
        rule.setGeneralFlag(0);
        rule.setOrgId(4);
        rule.setJavaClassName("com.example.Order");
        rule.setMethodName("getAmount");
        rule.setValueDataTypeEnumId(amount);
        rule.setActiveFlag(1);
        rule.setLastUpdatedBy(7);
        // A rule for org 4, not general, whose value type is the AMOUNT enum value. Its name mixes
        // non-ASCII text and an ampersand, and the partial name "大额 &" must still find it.
        int ruleId = flows.createTimeLimitRule(rule);
        rule = flows.getTimeLimitRuleById(ruleId);
        assertEquals("大额 & rush", rule.getTimeLimitRuleName());
        rule.setMethodDesc("订单金额");
        assertEquals(0, flows.updateTimeLimitRule(rule));
        TimeLimitRuleBean rules = new TimeLimitRuleBean();
        rules.setTimeLimitRuleName("大额 &");
        rules.setOrgId(4);
        assertEquals(Arrays.asList("订单金额"), ids(flows.findTimeLimitRules(rules).getResult(), TimeLimitRuleEntity::getMethodDesc));

        int[] lines = new int[2];
        int[] configs = new int[2];
        for (int i = 0; i < 2; i++) {
            TimeLimitRuleLineEntity line = new TimeLimitRuleLineEntity();
            line.setTimeLimitRuleId(ruleId);
            line.setTimeLimitRuleLineNum(i + 1);
            line.setConditionValueFrom(i == 0 ? "0" : "1000");
            line.setConditionValueTo(i == 0 ? "999.99" : "99999");
            line.setActiveFlag(1);
            lines[i] = flows.createTimeLimitRuleLine(line);
            TimeLimitConfigEntity config = new TimeLimitConfigEntity();
            config.setTimeLimitRuleLineId(lines[i]);
            config.setActivityDefId("approve");
            config.setTimeLimitValue(24 * (i + 1));
            config.setActiveFlag(1);
            configs[i] = flows.createTimeLimitConfig(config);
        }
        TimeLimitRuleLineEntity line = flows.getTimeLimitRuleLineById(lines[1]);
        line.setConditionValueTo("100000");
        assertEquals(0, flows.updateTimeLimitRuleLine(line));
        assertEquals(Arrays.asList(lines[1]), ids(flows.findTimeLimitRuleLinesByTlrId(ruleId, 1, 1, "timeLimitRuleLineNum", "desc").getResult(),
                TimeLimitRuleLineEntity::getTimeLimitRuleLineId));
        TimeLimitConfigEntity config = flows.getTimeLimitConfigById(configs[1]);
        config.setTimeLimitValue(72);
        assertEquals(0, flows.updateTimeLimitConfig(config));
        assertEquals(1, flows.findTimeLimitConfigsByTlrlId(lines[1], null, null, null, null).getTotalCount());

        // the run-time lookups: the rule of a workflow model, with its value type's code, and the
        // limits for a value
        com.selvalio.paas.proxy.sysconfig.vo.TimeLimitRuleEntity found = flows.findTimeLimitRuleByWorkflowModelId("wf-order", 4);
        assertEquals(ruleId, found.getTimeLimitRuleId());
        assertEquals("AMOUNT", found.getCharactValueType());
        assertFalse(found.isCommonFlag());
        // The rule is not general and belongs to org 4, so org 5 finds none.
        assertNull(flows.findTimeLimitRuleByWorkflowModelId("wf-order", 5));
        List<TimeLimitValueEntity> limits = flows.findTimeLimitValueByTimeLimitRuleId(ruleId, "5000");
        assertEquals("approve", limits.get(0).getWorkflowNodeId());
        assertEquals(72, limits.get(0).getTimeLimitValue());
        assertEquals(24, flows.findTimeLimitValueByTimeLimitRuleId(ruleId, "500").get(0).getTimeLimitValue());

        // Deactivating a config, or the line above it, takes its limit out of the value lookup, so
        // that band then answers an empty list.
        assertEquals(0, flows.activeTimeLimitConfig(configs[0], false, 8));
        assertTrue(flows.findTimeLimitValueByTimeLimitRuleId(ruleId, "500").isEmpty());
        assertEquals(0, flows.activeTimeLimitRuleLine(lines[1], false, 8));
        assertTrue(flows.findTimeLimitValueByTimeLimitRuleId(ruleId, "5000").isEmpty());
        assertEquals(0, flows.deleteTimeLimitConfig(configs[1], 8));
        assertEquals(0, flows.deleteTimeLimitRuleLine(lines[1], 8));
        // Once the rule is inactive, the workflow lookup for org 4 finds nothing.
        assertEquals(0, flows.activeTimeLimitRule(ruleId, false, 8));
        assertNull(flows.findTimeLimitRuleByWorkflowModelId("wf-order", 4));
    }

    /**
     * A limits reply whose second node has no limit set: the lookup fails rather than answer the
     * first node alone.
     */
    @Test
    void timeLimitValuesThatDoNotMap() throws Exception {
        PaasStubServer odd = new PaasStubServer(0);
        odd.register("/SYSCONFIG", exchange -> StubHttp.send(exchange, 200,
                "[{\"workflowNodeId\":\"approve\",\"timeLimitValue\":24},{\"workflowNodeId\":\"ship\",\"timeLimitValue\":null}]"));
        odd.start();
        TechServiceProxy.putConfig("SYSCONFIG", odd.baseUrl() + "/SYSCONFIG");
        try {
            assertThrows(PaasException.class, () -> new FlowRuleConfigService().findTimeLimitValueByTimeLimitRuleId(1, "500"));
        } finally {
            TechServiceProxy.putConfig("SYSCONFIG", paas.serviceConfig().get("SYSCONFIG"));
            odd.stop();
        }
    }

    @Test
    void dataRouting() throws Exception {
        DataRouteExtService routes = new DataRouteExtService();
        ShardMapVO map = new ShardMapVO();
        map.setShardingDimensionType("ORG");
        map.setShardingDimensionId(3);
        map.setShardingId(1);
        map.setActiveFlag(true);
        map.setStartActiveDate("2024-01-01 00:00:00");
        // One bean is saved four times with changed fields, giving four maps. Org 3 goes to shard
        // 1, org 2 to shard 2, area 3101 to shard 2, and dimension 4 of type "部门" to shard 2.
        int city = routes.saveShardMap(map);
        map.setShardingDimensionId(2);
        map.setShardingId(2);
        routes.saveShardMap(map);
        map.setShardingDimensionType("AREA");
        map.setShardingDimensionId(3101);
        routes.saveShardMap(map);
        map.setShardingDimensionType("部门");
        map.setShardingDimensionId(4);
        int dept = routes.saveShardMap(map);

        assertEquals("north", routes.findShardInfoByOrgId(3).getShardingName());
        // Org 4 has no map of type ORG; the 部门 row with the same number does not count. The direct
        // lookup therefore answers null.
        assertNull(routes.findShardInfoByOrgId(4));
        // org 4: its city company 3, else its province company 2
        assertEquals(1, routes.findShardInfoByParentOrgId(4).getShardingId());
        map = routes.getShardMapVO(city);
        assertEquals("2024-01-01 00:00:00", map.getStartActiveDate());
        map.setActiveFlag(false);
        assertEquals(0, routes.updateShardMap(map));
        // With org 3's map inactive, the parent lookup moves on to province company 2 and its
        // shard 2.
        assertEquals(2, routes.findShardInfoByParentOrgId(4).getShardingId());
        assertEquals("south", routes.findShardInfoByAreaId("3101").getShardingName());
        // Ids without a map of their own are left out: for "31" and "3101", only "3101" is a key.
        Map<String, ?> byArea = routes.findShardInfoByAreaIds(Arrays.asList("31", "3101"));
        assertEquals(Arrays.asList("3101"), Arrays.asList(byArea.keySet().toArray()));

        ShardMapBean maps = new ShardMapBean();
        maps.setShardingDimensionType("部门");
        assertEquals(Arrays.asList(dept), ids(routes.findShardMaps(maps).getResult(), ShardMapVO::getShardingMapId));
        maps.setShardingDimensionType("ORG");
        maps.setSortColumn("shardingDimensionId");
        // The type filter also returns the now-inactive org 3 map, and sorting by dimension id
        // puts 2 before 3.
        assertEquals(Arrays.asList(2, 3), ids(routes.findShardMaps(maps).getResult(), ShardMapVO::getShardingDimensionId));

        List<ShardingVO> shards = new DaasExtService().getShardingList("order");
        assertEquals(Arrays.asList("north", "south"), ids(shards, ShardingVO::getShardingName));
    }

    @Test
    void errorPaths() throws Exception {
        item("SIZE", null);
        // Codes come back as the exception message: -2 for a repeated item code, -6 for deleting
        // the still-active S value, -4 for a line whose rule does not exist, and -5 for a config
        // that does not exist.
        assertEquals("-2", assertThrows(PaasException.class, () -> item("SIZE", null)).getMessage());
        int size = enums.getEnumItemByEnumItemCode("SIZE").getEnumItemId();
        int small = enums.createEnumValue(value(size, "SIZE", 1, "S", null, 1));
        assertEquals("-6", assertThrows(PaasException.class, () -> enums.deleteEnumValue(small, 8)).getMessage());
        FlowRuleConfigExtService flows = new FlowRuleConfigExtService();
        TimeLimitRuleLineEntity orphan = new TimeLimitRuleLineEntity();
        orphan.setTimeLimitRuleId(99999);
        assertEquals("-4", assertThrows(PaasException.class, () -> flows.createTimeLimitRuleLine(orphan)).getMessage());
        assertEquals("-5", assertThrows(PaasException.class, () -> flows.activeTimeLimitConfig(99999, true, 8)).getMessage());

        assertEquals("no config item none", assertThrows(PaasException.class,
                () -> new ItemConfigService().getConfigItemValue("none", "shop", null, null, null, null)).getMessage());
        assertEquals("no shards of type user", assertThrows(PaasException.class, () -> new DaasExtService().getShardingList("user")).getMessage());
        // DAAS unreachable: the call's PaasException reaches the caller
        PaasStubServer gone = new PaasStubServer(0).start();
        // The server is stopped right after starting, leaving an address with nothing listening on
        // it.
        gone.stop();
        TechServiceProxy.putConfig("DAAS", gone.baseUrl() + "/daas");
        assertThrows(PaasException.class, () -> new DaasExtService().getShardingList("order"));
        TechServiceProxy.putConfig("DAAS", paas.serviceConfig().get("DAAS"));

        // A string of 101 'x' characters is refused both as a workflow model id and as a lookup
        // value.
        String tooLong = new String(new char[101]).replace('\0', 'x');
        assertThrows(PaasException.class, () -> flows.findTimeLimitRuleByWorkflowModelId(tooLong, 4));
        assertThrows(PaasException.class, () -> flows.findTimeLimitValueByTimeLimitRuleId(1, tooLong));
    }
}
