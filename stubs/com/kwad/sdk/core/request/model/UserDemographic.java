// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class UserDemographic extends BaseModel {
    public int thirdAge;
    public String thirdCategory;
    public int thirdGender;
    public String thirdInterest;
    public String thirdSubCategory;
}
