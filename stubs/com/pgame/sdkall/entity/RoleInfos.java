// Stand-in for the QY SDK's role report.
package com.pgame.sdkall.entity;

public class RoleInfos {
    private int infoType;
    private String roleId, roleLevel, serverId, roleName, serverName, createRoleTime, balance, partyName, roleUpLevelTime;

    public void setInfoType(int v) { infoType = v; }
    public void setRoleId(String v) { roleId = v; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public void setServerId(String v) { serverId = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setServerName(String v) { serverName = v; }
    public void setCreateRoleTime(String v) { createRoleTime = v; }
    public void setBalance(String v) { balance = v; }
    public void setPartyName(String v) { partyName = v; }
    public void setRoleUpLevelTime(String v) { roleUpLevelTime = v; }

    @Override
    public String toString() {
        return "infoType=" + infoType + " roleId=" + roleId + " roleLevel=" + roleLevel + " roleName=" + roleName
                + " serverId=" + serverId + " serverName=" + serverName + " createRoleTime=" + createRoleTime
                + " balance=" + balance + " partyName=" + partyName + " roleUpLevelTime=" + roleUpLevelTime;
    }
}
