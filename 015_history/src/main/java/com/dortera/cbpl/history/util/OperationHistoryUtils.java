/*
 * Builds readable change text between two objects. A field comparer finds the differing fields,
 * and each field's FieldLabel on the first object's class decides whether and how it is shown.
 * Values are then date-formatted and mapped, and the lines are joined with "</br>". Annotation
 * lookups go through a shared per-class cache guarded by the class lock, and that cache is emptied
 * after each call that found differences.
 */
package com.dortera.cbpl.history.util;

import cn.hutool.core.date.DateUtil;

import com.dortera.cbpl.history.annotation.FieldLabel;
import com.github.dadiyang.equator.FieldInfo;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OperationHistoryUtils {

    private final static Logger logger = LoggerFactory.getLogger(OperationHistoryUtils.class);

    /**
     * Maps class name to field name to annotation; only non-null annotations are stored.
     */
    private static final HashMap<String, HashMap<String, FieldLabel>> classAnnotationMap = new HashMap<>();

    public static String genDiffFieldsJSONString(Object first, Object second) {

        StringBuilder builder = new StringBuilder();
        //用于比较两对象中内容是否相等
        MyFieldBaseEquator equator = new MyFieldBaseEquator();
        List<FieldInfo> fieldInfoList = equator.getDiffFields(first, second);

        if (fieldInfoList != null && fieldInfoList.size() != 0) {

            Class<?> firstClass = first.getClass();
            for (int i = 0; i < fieldInfoList.size(); i++) {
                try {

                    FieldInfo fieldInfo = fieldInfoList.get(i);
                    // An unannotated field yields null here, and the resulting exception is caught
                    // below, so that field is left out of the text.
                    FieldLabel annotation = getAndSetAnnotation(firstClass, fieldInfo.getFieldName());
                    if(annotation.isDisplay()){

                        Object firstVal = fieldInfo.getFirstVal();
                        Object secondVal = fieldInfo.getSecondVal();

                        // LocalDateTime values are rendered as year-month-day hour:minute:second;
                        // a null value stays null and prints as "null".
                        if("java.time.LocalDateTime".equals(fieldInfo.getFirstFieldType().getName()) && firstVal != null) {
                            firstVal = DateUtil.format((LocalDateTime) fieldInfo.getFirstVal(), "yyyy-MM-dd HH:mm:ss");
                        }
                        if("java.time.LocalDateTime".equals(fieldInfo.getSecondFieldType().getName()) && secondVal != null) {
                            secondVal = DateUtil.format((LocalDateTime) fieldInfo.getSecondVal(), "yyyy-MM-dd HH:mm:ss");
                        }

                        //替换关联的名称
                        if(StringUtils.isNotBlank(annotation.mappingString())){
                            // With mapping "1:Active,2:Closed", value 1 becomes "Active (1)";
                            // values not in the map are left unchanged.
                            Map<String, String> mappingMap = mappingStringToMap(annotation.mappingString());
                            String firstMappingVal = firstVal == null ? null : mappingMap.get(firstVal.toString());
                            if(StringUtils.isNotBlank(firstMappingVal)){
                                firstVal = String.format("%s (%s)", firstMappingVal, firstVal);
                            }
                            String secondMappingVal = secondVal == null ? null : mappingMap.get(secondVal.toString());
                            if(StringUtils.isNotBlank(secondMappingVal)){
                                secondVal = String.format("%s (%s)", secondMappingVal, secondVal);
                            }
                        }
                        if(builder.length() > 0){
                            builder.append("</br>");
                        }
                        // Each line reads, for example, "Status :  Active (1)  →  Closed (2)".
                        builder.append(String.format("%s :  %s  →  %s", annotation.value(), firstVal, secondVal));
                    }
                } catch (Exception e) {
                    logger.warn("日志保存报错：", e);
                }
            }

            // Cleared under the same lock getAndSetAnnotation holds, so annotations are reread on
            // the next call.
            synchronized (OperationHistoryUtils.class) {
                classAnnotationMap.clear();
            }

            return builder.toString();
        } else {
            builder.append("-");

            return builder.toString();
        }
    }

    /**
     * Reads only the field declared on that exact class, so an inherited or absent field makes
     * getDeclaredField throw, which is logged and null returned.
     */
    public static synchronized FieldLabel getAndSetAnnotation(Class<?> classInfo, String fieldName){

        String classInfoName = classInfo.getName();
        HashMap<String, FieldLabel> annotationMap = classAnnotationMap.get(classInfoName);
        if(annotationMap == null){
            annotationMap = new HashMap<>();
            classAnnotationMap.put(classInfoName, annotationMap);
        }

        FieldLabel fieldLabel = annotationMap.get(fieldName);
        if(fieldLabel == null){
            try {
                fieldLabel = classInfo.getDeclaredField(fieldName).getAnnotation(FieldLabel.class);
                if(fieldLabel != null){
                    annotationMap.put(fieldName, fieldLabel);
                }
            }catch (Exception e){
                logger.warn("日志取得注解信息报错：", e);
            }
        }

        return fieldLabel;
    }

    /**
     * Splits on an ASCII or full-width comma, then each item on an ASCII or full-width colon,
     * trimming every part; "1:A, 2：B" gives {1=A, 2=B}, an item without a colon maps to an empty
     * value, and a repeated key makes toMap throw IllegalStateException.
     */
    public static Map<String, String> mappingStringToMap(String mappingString){

        return Arrays.stream(mappingString.trim().split(",|，"))
                .map(item -> item.trim().split(":|："))
                .collect(Collectors.toMap(e -> e.length>0?e[0].trim():"", e -> e.length>1?e[1].trim():""));
    }
}
