/*
 * Declares the HTTP calls for company and institution listings, demand and recruitment queries,
 * company registration, account binding and authentication status. A Retrofit instance builds one
 * request from each method, and the caller subscribes to the returned Observable to get the parsed
 * bean. Paged calls send the caller's start and end values unchanged as query parameters. Boxed
 * Integer and String query arguments may be null, and Retrofit then leaves that parameter out of
 * the URL; primitive int arguments are always sent as decimal text.
 */
package com.project.huibinzang.model.api;

import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.ArrayResp;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.CompanyAuthStatusResp;
import com.project.huibinzang.model.bean.company.CompanyCityResp;
import com.project.huibinzang.model.bean.company.CompanyEnterInfo;
import com.project.huibinzang.model.bean.company.CompanyEnterResp;
import com.project.huibinzang.model.bean.company.CompanyInfoBean;
import com.project.huibinzang.model.bean.company.CompanyOrgBean;
import com.project.huibinzang.model.bean.company.CompanyRecruitBannerBean;
import com.project.huibinzang.model.bean.company.CompanyRecruitBean;
import com.project.huibinzang.model.bean.company.CompanyRequirementBean;
import com.project.huibinzang.model.bean.company.CompanySearchTypeResp;
import com.project.huibinzang.model.bean.company.CompanySummaryResp;
import com.project.huibinzang.model.bean.company.PublishRequireBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit declarations for company, institution, demand and recruit endpoints. Paths have no
 * leading slash, so they resolve under the base URL's path. Each call yields an Observable of the declared
 * response bean.
 */
public interface CompanyService {
  @GET("content/institution/getList")
  Observable<ArrayCountResp<CompanyOrgBean>> getInstitutionList(@Query("start") int start,
      @Query("end") int end);

  @GET("content/company/home/page")
  Observable<CompanySummaryResp> getHomePage();

  @GET("content/company/homepage/query")
  Observable<CompanySearchTypeResp> getHomepageByOperateType(@Query("operateType") int tableOperate);


  @GET("content/app/demand/query/by/accountid")
  Observable<ArrayResp<CompanyRequirementBean>> getAccountDemands(@Query("status") int status,
      @Query("start") int start, @Query("end") int end);

  /**
   * regionId is the only nullable argument here. getCompaniesByType(1, 2, null, 0, 10) requests
   * operateType=1&productType=2&start=0&end=10, with no regionId parameter.
   */
  @GET("content/company/table/by/type")
  Observable<ArrayResp<CompanyInfoBean>> getCompaniesByType(@Query("operateType") int companyRole,
      @Query("productType") int demandType, @Query("regionId") Integer regionId,
      @Query("start") int start, @Query("end") int end);

  @GET("content/company/area/table")
  Observable<CompanyCityResp> getAreaTable(@Query("dataType") String company);

  @GET("content/app/demand/list/by/company/id")
  Observable<ArrayResp<CompanyRequirementBean>> getDemandsByCompany(
      @Query("companyId") String companyId, @Query("start") int start, @Query("end") int end);

  @GET("content/company/vague")
  Observable<ArrayResp<CompanyInfoBean>> searchCompaniesVague(@Query("inputValue") String inputValue,
      @Query("operateType") int companyRole, @Query("start") int start, @Query("end") int end);

  /**
   * A null keyword or workingPlace drops that parameter, so either filter can be left unset
   * independently.
   */
  @GET("content/app/recruit/table/query")
  Observable<ArrayResp<CompanyRecruitBean>> queryRecruits(@Query("jobType") String jobType,
      @Query("start") int start, @Query("end") int end, @Query("keyword") String keyword,
      @Query("workingPlace") String workingPlace);

  /**
   * demandType, statusType and regionId can each be null to leave that filter out, while start and
   * end are always present. LiveService.searchDemandsByTitle uses the same path but sends a title
   * instead of these filters.
   */
  @GET("content/app/demand/search")
  Observable<ArrayResp<CompanyRequirementBean>> searchDemands(@Query("demandType") String demandType,
      @Query("statusType") Integer statusType, @Query("regionId") Integer regionId,
      @Query("start") int start, @Query("end") int end);

  /**
   * Although the method is multipart, the map is encoded into the URL query string, with each
   * value turned into text by toString(), and only the file parts form the body. A null key or
   * value in the map makes Retrofit reject the call with an IllegalArgumentException instead of
   * sending it. Parts are added without a name, so each must already carry its own form-data
   * header.
   */
  @Multipart
  @POST("content/company/add")
  Observable<CompanyEnterResp> addCompany(@QueryMap Map<String, Object> map,
      @Part List<MultipartBody.Part> file);

  /**
   * The type=16 parameter is fixed in the path string, so this method takes no arguments and
   * always requests that same value.
   */
  @GET("content/app/get/publish/url?type=16")
  Observable<ObjectResp<PublishRequireBean>> getPublishUrl();

  @GET("content/company/query/by/name")
  Observable<ArrayResp<CompanyInfoBean>> queryCompanyByName(@Query("companyName") String companyName);

  @GET("content/app/recruit/by/company/id")
  Observable<ArrayResp<CompanyRecruitBean>> getRecruitsByCompany(@Query("companyId") String companyId,
      @Query("start") int start, @Query("end") int end);

  @GET("content/app/demand/query")
  Observable<ArrayResp<CompanyRequirementBean>> queryDemands(@Query("demandType") String demandType,
      @Query("statusType") int statusType, @Query("start") int start, @Query("end") int end);

  @GET("content/app/company/recommend/query")
  Observable<ArrayResp<CompanyRecruitBannerBean>> getRecommendedCompanies();

  @POST("content/company/account/bind")
  @FormUrlEncoded
  Observable<ObjectResp<String>> bindCompanyAccount(@Field("companyId") String companyId);

  @GET("content/advertise/is/user/auth/status")
  Observable<CompanyAuthStatusResp> getAuthStatus();

  @GET("content/company/detail/query")
  Observable<ObjectResp<CompanyEnterInfo>> getCompanyDetail();
}
