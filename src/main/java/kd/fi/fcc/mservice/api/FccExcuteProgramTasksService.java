package kd.fi.fcc.mservice.api;

import java.util.Map;

/**
 * 描述：调用同步/异步自动化程序服务接口
 */
public interface FccExcuteProgramTasksService {

    /**
     *  Description：调用同步/异步自动化程序服务接口
     *  方法参数：
     *  @params Map<String, Object>
     *  bizOrgIds 业务单元id集合(必填)
     *  bisDate   业务日期(选填)
     *  bizModels 子系统标识(选填)
     *  programCodes 自动化程序编码(必填)
     *  direction 执行方向正：1 逆：-1 默认：1(选填)
     *  executeModel 执行模式：1 同步执行 2 异步执行 默认：2 异步执行(选填)
     *  jobs 定时任务自定义过滤条件(选填)
     *  callBackParams add_1：同步执行则生成业务日志（集中收付结算模块） add_1：同步执行则生成日志，为生成业务日志参数
     *  executionStatus 自动化程序结果小结(选填) 
     */
    Map<String, Object> execute(Map<String, Object> params);

}
