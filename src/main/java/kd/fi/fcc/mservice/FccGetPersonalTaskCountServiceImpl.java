package kd.fi.fcc.mservice;

import kd.fi.fcc.mservice.api.FccGetPersonalTaskCountService;

public class FccGetPersonalTaskCountServiceImpl extends FccGetOrgTaskCountServiceImpl implements FccGetPersonalTaskCountService {

    public FccGetPersonalTaskCountServiceImpl() {
        personFlag = true;
    }
}
