/*
 * Runs a WebFlux application that accepts an uploaded workbook and maps each row's "name" and
 * "age" columns onto Person. There are three endpoints: /import appends the parsed rows to an
 * in-memory list, /read returns them without storing anything, and /export writes the stored list
 * back out as a workbook. The rows list is the only shared state, and every request uses it. A
 * copy-on-write list lets an export iterate over a stable snapshot while an import is adding to
 * it.
 */
package org.zenritec.example;

import com.alibaba.excel.annotation.ExcelProperty;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.zenritec.commons.excel.ReactiveExcelTemplate;
import org.zenritec.commons.excel.util.ReactiveExcelUtil;
import org.zenritec.commons.util.web.ReactiveRequests;

/**
 * A WebFlux application that hosts the library's reactive Excel jobs: import, read and export.
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    /** The rows imported so far. */
    private final List<Person> rows = new CopyOnWriteArrayList<>();

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /** Lets the exports without a response argument find the current one. */
    @Bean
    public ReactiveRequests reactiveRequests() {
        return new ReactiveRequests();
    }

    @PostMapping("/import")
    public void importRows(@RequestPart("file") FilePart file) {
        // Each list the importer receives is appended to rows, so repeated imports accumulate rows
        // and nothing is ever removed.
        ReactiveExcelUtil.save(file, rows::addAll, Person.class);
    }

    @PostMapping("/read")
    public List<Person> read(@RequestPart("file") FilePart file) {
        // The parsed rows go straight back as the response body and are not kept.
        return ReactiveExcelUtil.read(file, Person.class);
    }

    @GetMapping("/export")
    public void export() throws Throwable {
        new ReactiveExcelTemplate().export(rows, Person.class);
    }

    /**
     * Person is public and static, with a no-arg constructor and setters, so the Excel reader can
     * create and fill instances by reflection.
     */
    public static class Person {

        @ExcelProperty("name")
        private String name;

        @ExcelProperty("age")
        private Integer age;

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
    }
}
