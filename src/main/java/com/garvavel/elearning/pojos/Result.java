/*
 * Holds one record that Gson deserialises from JSON, with one field per key and a getter and
 * setter for each field. Every field carries @SerializedName, which fixes the JSON key
 * independently of the Java name. Every field also carries @Expose, which keeps it when the Gson
 * instance is built to skip unannotated fields. Most fields are String, six are Integer, and any
 * key missing from the JSON leaves its field null. No method validates, converts or trims, so
 * whatever a setter or the parser stores is exactly what the getter returns.
 */
package com.garvavel.elearning.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field stays null until parsing or a setter fills it.
 */
public class Result {

    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Date and time values in this class stay as raw strings in whatever format the JSON carries.
     * Callers that need a date must parse the string themselves and handle null.
     */
    @SerializedName("last_logged")
    @Expose
    private String lastLogged;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("org_db")
    @Expose
    private String orgDb;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    /**
     * id is a String even if the JSON sends digits, so compare it with equals and parse it before
     * any arithmetic. Gson's String adapter turns a JSON number into its text, so "id": 42 is
     * stored as "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The is_ keys typed String keep whatever text arrives, and a JSON boolean becomes "true" or
     * "false". Tests must compare text with equals rather than ==, or treat the value as a number
     * or boolean.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;
    @SerializedName("is_firstlogin")
    @Expose
    private String isFirstlogin;
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("is_quick_start")
    @Expose
    private String isQuickStart;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_os")
    @Expose
    private String deviceOs;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("emp_pin")
    @Expose
    private String empPin;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("vertical")
    @Expose
    private String vertical;
    @SerializedName("api_version")
    @Expose
    private String apiVersion;
    @SerializedName("last_mr_logged")
    @Expose
    private String lastMrLogged;
    @SerializedName("sign_up_date")
    @Expose
    private String signUpDate;
    @SerializedName("hrms_password")
    @Expose
    private String hrmsPassword;
    /**
     * start_no and end_no are strings, so comparing them with compareTo orders them as text: "10"
     * sorts before "9". Parse both to numbers before using them as a range.
     */
    @SerializedName("start_no")
    @Expose
    private String startNo;
    @SerializedName("end_no")
    @Expose
    private String endNo;
    @SerializedName("is_hrms_app_login")
    @Expose
    private String isHrmsAppLogin;
    @SerializedName("is_tab_details")
    @Expose
    private String isTabDetails;
    /**
     * country_id, country_name and the later country key are three independent fields. Nothing
     * here keeps them consistent, and each is filled only from its own key.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("hrms_version")
    @Expose
    private String hrmsVersion;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("is_today_visit_schedule")
    @Expose
    private String isTodayVisitSchedule;
    @SerializedName("tour_plan_date")
    @Expose
    private String tourPlanDate;
    /**
     * The JSON key keeps its mixed case and underscores while the Java name drops them. Gson's
     * match on the annotation string is case sensitive, so "is_ta_da_calculation" would not fill
     * this field.
     */
    @SerializedName("is_TA_DA_Calculation")
    @Expose
    private String isTADACalculation;
    @SerializedName("user_communication")
    @Expose
    private String userCommunication;
    @SerializedName("tour_plan_required")
    @Expose
    private String tourPlanRequired;
    /**
     * is_radius_check_required and is_strict_radius_check_required are separate keys with no link
     * between them in this class. Any rule combining them belongs to the caller.
     */
    @SerializedName("is_radius_check_required")
    @Expose
    private String isRadiusCheckRequired;
    @SerializedName("is_strict_radius_check_required")
    @Expose
    private String isStrictRadiusCheckRequired;
    @SerializedName("stocks_tally")
    @Expose
    private String stocksTally;
    @SerializedName("eid")
    @Expose
    private String eid;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("zones_id")
    @Expose
    private String zonesId;
    @SerializedName("aadhar_number")
    @Expose
    private String aadharNumber;
    @SerializedName("driving_license_number")
    @Expose
    private String drivingLicenseNumber;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("contactno")
    @Expose
    private String contactno;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("martial_status")
    @Expose
    private String martialStatus;
    @SerializedName("home_telephone")
    @Expose
    private String homeTelephone;
    @SerializedName("empcode")
    @Expose
    private String empcode;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("alternate_number")
    @Expose
    private String alternateNumber;
    /**
     * Like the other date strings, date_of_join, licence_expiry_date, dob and date_of_marriage are
     * stored unparsed. An empty string and a missing key give different results: "" versus null.
     */
    @SerializedName("date_of_join")
    @Expose
    private String dateOfJoin;
    @SerializedName("licence_expiry_date")
    @Expose
    private String licenceExpiryDate;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("current_address")
    @Expose
    private String currentAddress;
    @SerializedName("personal_email")
    @Expose
    private String personalEmail;
    @SerializedName("date_of_marriage")
    @Expose
    private String dateOfMarriage;
    /**
     * Integer rather than int, so a missing key or a JSON null leaves null instead of 0. Gson
     * reads a quoted numeral such as "1" as 1. Text that cannot be read as a whole number, such as
     * "yes" or 1.5, makes the whole parse fail with JsonSyntaxException rather than leaving only
     * this field null.
     */
    @SerializedName("is_edit_current")
    @Expose
    private Integer isEditCurrent;
    @SerializedName("is_edit_permanent")
    @Expose
    private Integer isEditPermanent;
    @SerializedName("is_edit_official")
    @Expose
    private Integer isEditOfficial;
    @SerializedName("is_edit_personal")
    @Expose
    private Integer isEditPersonal;
    @SerializedName("is_edit_contact")
    @Expose
    private Integer isEditContact;
    /**
     * assetflag is Integer like the is_edit_ fields above, while the is_ keys that follow are
     * Strings. The Java type, not the key's shape, decides whether a check compares text or
     * numbers.
     */
    @SerializedName("assetflag")
    @Expose
    private Integer assetflag;
    @SerializedName("is_asset_ops")
    @Expose
    private String isAssetOps;
    @SerializedName("is_option_show")
    @Expose
    private String isOptionShow;
    @SerializedName("option_selected")
    @Expose
    private String optionSelected;
    /**
     * radius is text. Double.parseDouble on it throws NullPointerException when the key was absent
     * and NumberFormatException when the text is not numeric, so check for both before computing
     * with it.
     */
    @SerializedName("radius")
    @Expose
    private String radius;
    @SerializedName("password_popup_show")
    @Expose
    private String passwordPopupShow;
    @SerializedName("password_popup_msg")
    @Expose
    private String passwordPopupMsg;
    @SerializedName("is_okep_show")
    @Expose
    private String isOkepShow;
    /**
     * Although typed String, this key cannot hold a JSON array or object: Gson's String adapter
     * reports those as a parse error for the whole record. Splitting the text into items is the
     * caller's job.
     */
    @SerializedName("state_array")
    @Expose
    private String stateArray;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("division_id")
    @Expose
    private String divisionId;

    /**
     * Each getter returns the stored reference, and each setter replaces it with no checks. Null,
     * empty or any other text is accepted and read back unchanged.
     */
    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * The password values are carried as received, like every other String field. This class
     * applies no transformation in either direction.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLastLogged() {
        return lastLogged;
    }

    public void setLastLogged(String lastLogged) {
        this.lastLogged = lastLogged;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOrgDb() {
        return orgDb;
    }

    public void setOrgDb(String orgDb) {
        this.orgDb = orgDb;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsFirstlogin() {
        return isFirstlogin;
    }

    public void setIsFirstlogin(String isFirstlogin) {
        this.isFirstlogin = isFirstlogin;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsQuickStart() {
        return isQuickStart;
    }

    public void setIsQuickStart(String isQuickStart) {
        this.isQuickStart = isQuickStart;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getEmpPin() {
        return empPin;
    }

    public void setEmpPin(String empPin) {
        this.empPin = empPin;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getVertical() {
        return vertical;
    }

    public void setVertical(String vertical) {
        this.vertical = vertical;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getLastMrLogged() {
        return lastMrLogged;
    }

    public void setLastMrLogged(String lastMrLogged) {
        this.lastMrLogged = lastMrLogged;
    }

    public String getSignUpDate() {
        return signUpDate;
    }

    public void setSignUpDate(String signUpDate) {
        this.signUpDate = signUpDate;
    }

    public String getHrmsPassword() {
        return hrmsPassword;
    }

    public void setHrmsPassword(String hrmsPassword) {
        this.hrmsPassword = hrmsPassword;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getEndNo() {
        return endNo;
    }

    public void setEndNo(String endNo) {
        this.endNo = endNo;
    }

    public String getIsHrmsAppLogin() {
        return isHrmsAppLogin;
    }

    public void setIsHrmsAppLogin(String isHrmsAppLogin) {
        this.isHrmsAppLogin = isHrmsAppLogin;
    }

    public String getIsTabDetails() {
        return isTabDetails;
    }

    public void setIsTabDetails(String isTabDetails) {
        this.isTabDetails = isTabDetails;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getHrmsVersion() {
        return hrmsVersion;
    }

    public void setHrmsVersion(String hrmsVersion) {
        this.hrmsVersion = hrmsVersion;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIsTodayVisitSchedule() {
        return isTodayVisitSchedule;
    }

    public void setIsTodayVisitSchedule(String isTodayVisitSchedule) {
        this.isTodayVisitSchedule = isTodayVisitSchedule;
    }

    public String getTourPlanDate() {
        return tourPlanDate;
    }

    public void setTourPlanDate(String tourPlanDate) {
        this.tourPlanDate = tourPlanDate;
    }

    public String getIsTADACalculation() {
        return isTADACalculation;
    }

    public void setIsTADACalculation(String isTADACalculation) {
        this.isTADACalculation = isTADACalculation;
    }

    public String getUserCommunication() {
        return userCommunication;
    }

    public void setUserCommunication(String userCommunication) {
        this.userCommunication = userCommunication;
    }

    public String getTourPlanRequired() {
        return tourPlanRequired;
    }

    public void setTourPlanRequired(String tourPlanRequired) {
        this.tourPlanRequired = tourPlanRequired;
    }

    public String getIsRadiusCheckRequired() {
        return isRadiusCheckRequired;
    }

    public void setIsRadiusCheckRequired(String isRadiusCheckRequired) {
        this.isRadiusCheckRequired = isRadiusCheckRequired;
    }

    public String getIsStrictRadiusCheckRequired() {
        return isStrictRadiusCheckRequired;
    }

    public void setIsStrictRadiusCheckRequired(String isStrictRadiusCheckRequired) {
        this.isStrictRadiusCheckRequired = isStrictRadiusCheckRequired;
    }

    public String getStocksTally() {
        return stocksTally;
    }

    public void setStocksTally(String stocksTally) {
        this.stocksTally = stocksTally;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getZonesId() {
        return zonesId;
    }

    public void setZonesId(String zonesId) {
        this.zonesId = zonesId;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getContactno() {
        return contactno;
    }

    public void setContactno(String contactno) {
        this.contactno = contactno;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMartialStatus() {
        return martialStatus;
    }

    public void setMartialStatus(String martialStatus) {
        this.martialStatus = martialStatus;
    }

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public void setHomeTelephone(String homeTelephone) {
        this.homeTelephone = homeTelephone;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getDateOfJoin() {
        return dateOfJoin;
    }

    public void setDateOfJoin(String dateOfJoin) {
        this.dateOfJoin = dateOfJoin;
    }

    public String getLicenceExpiryDate() {
        return licenceExpiryDate;
    }

    public void setLicenceExpiryDate(String licenceExpiryDate) {
        this.licenceExpiryDate = licenceExpiryDate;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public String getDateOfMarriage() {
        return dateOfMarriage;
    }

    public void setDateOfMarriage(String dateOfMarriage) {
        this.dateOfMarriage = dateOfMarriage;
    }

    /**
     * Auto-unboxing, as in int x = getIsEditCurrent(), throws NullPointerException when the key
     * was absent. The same holds for the other five Integer getters, so test for null first.
     */
    public Integer getIsEditCurrent() {
        return isEditCurrent;
    }

    public void setIsEditCurrent(Integer isEditCurrent) {
        this.isEditCurrent = isEditCurrent;
    }

    public Integer getIsEditPermanent() {
        return isEditPermanent;
    }

    public void setIsEditPermanent(Integer isEditPermanent) {
        this.isEditPermanent = isEditPermanent;
    }

    public Integer getIsEditOfficial() {
        return isEditOfficial;
    }

    public void setIsEditOfficial(Integer isEditOfficial) {
        this.isEditOfficial = isEditOfficial;
    }

    public Integer getIsEditPersonal() {
        return isEditPersonal;
    }

    public void setIsEditPersonal(Integer isEditPersonal) {
        this.isEditPersonal = isEditPersonal;
    }

    public Integer getIsEditContact() {
        return isEditContact;
    }

    public void setIsEditContact(Integer isEditContact) {
        this.isEditContact = isEditContact;
    }

    public Integer getAssetflag() {
        return assetflag;
    }

    /**
     * Setting null here, or on any Integer field, is allowed and reads back as null.
     */
    public void setAssetflag(Integer assetflag) {
        this.assetflag = assetflag;
    }

    public String getIsAssetOps() {
        return isAssetOps;
    }

    public void setIsAssetOps(String isAssetOps) {
        this.isAssetOps = isAssetOps;
    }

    public String getIsOptionShow() {
        return isOptionShow;
    }

    public void setIsOptionShow(String isOptionShow) {
        this.isOptionShow = isOptionShow;
    }

    public String getOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(String optionSelected) {
        this.optionSelected = optionSelected;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getPasswordPopupShow() {
        return passwordPopupShow;
    }

    public void setPasswordPopupShow(String passwordPopupShow) {
        this.passwordPopupShow = passwordPopupShow;
    }

    public String getPasswordPopupMsg() {
        return passwordPopupMsg;
    }

    public void setPasswordPopupMsg(String passwordPopupMsg) {
        this.passwordPopupMsg = passwordPopupMsg;
    }

    public String getIsOkepShow() {
        return isOkepShow;
    }

    public void setIsOkepShow(String isOkepShow) {
        this.isOkepShow = isOkepShow;
    }

    /**
     * Returns the raw text stored for state_array; nothing here splits or caches it.
     */
    public String getStateArray() {
        return stateArray;
    }

    public void setStateArray(String stateArray) {
        this.stateArray = stateArray;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Changes made through setters affect only this object. When it is serialised with Gson, each
     * value is written under its annotated key, and null fields are left out unless the Gson
     * instance is configured to serialise nulls.
     */
    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

}
