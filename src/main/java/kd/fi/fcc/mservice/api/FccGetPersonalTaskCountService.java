package kd.fi.fcc.mservice.api;

/**
 * 唤起集中收付个人待办
 */
public interface FccGetPersonalTaskCountService extends FccGetOrgTaskCountService{

}
