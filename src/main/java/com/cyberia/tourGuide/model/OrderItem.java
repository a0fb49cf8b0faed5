/*
 * Holds one order with its creation time, route name, amount and id, exposed through plain getters
 * and setters; OrderItemList is a PageResult whose items are OrderItem.
 */
package com.cyberia.tourGuide.model;

public class OrderItem
{

    public OrderItem()
    {
    }

    public String getCreateTime()
    {
        return create_time;
    }

    public void setCreateTime(String createTime)
    {
        create_time = createTime;
    }

    public String getRouteName()
    {
        return route_name;
    }

    public void setRouteName(String routeName)
    {
        route_name = routeName;
    }

    public float getAmount()
    {
        return amount;
    }

    public void setAmount(float amount)
    {
        this.amount = amount;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int i)
    {
        id = i;
    }

    private String create_time;
    private String route_name;
    private float amount;
    private int id;
    /**
     * A named subclass of PageResult whose items are OrderItem, so code can refer to this page
     * type by a single class name.
     */
    public static class OrderItemList extends PageResult<OrderItem> {}

}
