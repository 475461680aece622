/*
 * The @ExcelProperty headers tie the fields to the "name" and "age" columns. The public no-arg
 * constructor and setters let the reader fill instances. Row does not override equals, so tests
 * compare the texts instead.
 */
package org.zenritec.commons.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * A row of the test workbooks, with helpers to make rows and to compare them.
 */
public class Row {

    @ExcelProperty("name")
    private String name;

    @ExcelProperty("age")
    private Integer age;

    public Row() {
    }

    Row(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    static List<Row> rows(String prefix, int count) {
        // rows("a", 3) gives a0 with age 0, a1 with age 1, and a2 with age 2.
        return IntStream.range(0, count).mapToObj(i -> new Row(prefix + i, i)).collect(Collectors.toList());
    }

    static List<String> texts(List<Row> rows) {
        // Each row becomes "name:age", for example "b1:1", and a null age shows as "null".
        return rows.stream().map(row -> row.name + ":" + row.age).collect(Collectors.toList());
    }
}
