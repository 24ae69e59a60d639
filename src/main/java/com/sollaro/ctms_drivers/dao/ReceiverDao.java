/*
 * greenDAO entity storing one pushed order awaiting acceptance per row of RECEIVER_DAO. Every
 * order field is kept as text, including numbers, coordinates and times, so any conversion happens
 * where a value is read. ReceiverDaoDao maps the fields to columns in declaration order and uses
 * only the no-arg constructor, the getters and the setters to write and read rows. Any field may
 * be null, either because the push lacked it or because the column held NULL.
 */
package com.sollaro.ctms_drivers.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 推送来的待抢订单（字段同 jpush/ReceiverOrderBean.OrderBean 的 JSON 名）
 */
@Entity
public class ReceiverDao {
    /**
     * A Long rather than a long, so null can mean not yet inserted; on insert SQLite's new row id
     * is written back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * From here on, field order matches column indexes 1 to 28 in ReceiverDaoDao.Properties;
     * adding or reordering a field means changing the DAO's Properties, CREATE TABLE, bindValues
     * and readEntity together.
     */
    private String branchCode;
    private String code;
    private String linkName;
    private String cargoNumber;
    private String location;
    private String cargoName;
    private String vehicleType;
    private String createCode;
    private String volume;
    /**
     * Stored as text like every other measure here, so it has to be parsed before it is used in
     * arithmetic.
     */
    private String allDistance;
    private String factoryRemark;
    /**
     * longitude and latitude are strings and can be null or empty, so parse and check them before
     * computing a position.
     */
    private String longitude;
    private String locationName;
    private String remark;
    private String collectionDelivery;
    /**
     * reserveTime and createTime keep whatever text the push carried; sorting on these columns
     * compares strings, not dates.
     */
    private String reserveTime;
    private String destination;
    private String isReturn;
    private String transportType;
    private String isReserve;
    private String latitude;
    private String payType;
    private String weight;
    private String linkPhone;
    private String createTime;
    private String upstreamCost;
    private String signDriverCode;
    /**
     * orderCount is text as well, so "10" sorts before "9" in an ORDER BY on this column.
     */
    private String orderCount;

    /**
     * Needed by ReceiverDaoDao.readEntity, which builds an empty instance and fills it column by
     * column through the setters.
     */
    public ReceiverDao() {
    }

    /**
     * Returns null until the entity has been inserted or loaded from a row.
     */
    public Long getId() {
        return id;
    }

    /**
     * Called by the DAO after an insert with the new row id; setting an id by hand before insert
     * makes the insert use that key instead of autoincrement.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Like every other getter here, returns null when the column was NULL, and the DAO then leaves
     * that parameter unbound.
     */
    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getCargoNumber() {
        return cargoNumber;
    }

    public void setCargoNumber(String cargoNumber) {
        this.cargoNumber = cargoNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getCreateCode() {
        return createCode;
    }

    public void setCreateCode(String createCode) {
        this.createCode = createCode;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAllDistance() {
        return allDistance;
    }

    public void setAllDistance(String allDistance) {
        this.allDistance = allDistance;
    }

    public String getFactoryRemark() {
        return factoryRemark;
    }

    public void setFactoryRemark(String factoryRemark) {
        this.factoryRemark = factoryRemark;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCollectionDelivery() {
        return collectionDelivery;
    }

    public void setCollectionDelivery(String collectionDelivery) {
        this.collectionDelivery = collectionDelivery;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(String isReserve) {
        this.isReserve = isReserve;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpstreamCost() {
        return upstreamCost;
    }

    public void setUpstreamCost(String upstreamCost) {
        this.upstreamCost = upstreamCost;
    }

    public String getSignDriverCode() {
        return signDriverCode;
    }

    public void setSignDriverCode(String signDriverCode) {
        this.signDriverCode = signDriverCode;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
