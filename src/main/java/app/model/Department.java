package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A department feedback can be sent to (M_Department).
 */
public class Department {
    @SerializedName("Id")
    public int recordId;

    @SerializedName("DepartmentId")
    public String departmentId;

    @SerializedName("DepartmentName")
    public String departmentName;

    @SerializedName("DepartmentEmail")
    public String departmentEmail;
}
