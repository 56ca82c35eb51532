/*
 * Handles the configuration screen's buttons. Salvar passes the Configuracao built by the form to
 * ConfiguracaoFacade.update and reports the outcome in a dialog, and Sair disposes the form.
 */
package control;

import gui.FrmConfiguracoes;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import model.facade.ConfiguracaoFacade;

import standard.StandardLogger;

/**
 * Controle da tela de configurações: Salvar grava as configurações, Sair fecha a tela
 */
public class CtrlFrmConfiguracao implements ActionListener {

    private final FrmConfiguracoes frmConfiguracoes;

    public CtrlFrmConfiguracao(FrmConfiguracoes frmConfiguracoes) {
        this.frmConfiguracoes = frmConfiguracoes;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Buttons are told apart by component name, so they must be named btSalvar or btSair. Any
        // other name is ignored, and a source that is not a Component fails the cast.
        String botao = ((Component) e.getSource()).getName();
        if ("btSalvar".equals(botao)) {
            try {
                ConfiguracaoFacade.update(frmConfiguracoes.getConfiguracao());
                JOptionPane.showMessageDialog(frmConfiguracoes, "Configurações salvas com sucesso!", "Informação", JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                StandardLogger.getInstance().getLogger().error("Erro ao salvar as configurações", ex);
                JOptionPane.showMessageDialog(frmConfiguracoes, "Erro ao salvar as configurações: verifique os valores informados.", "Erro", JOptionPane.ERROR_MESSAGE);
            }
        } else if ("btSair".equals(botao)) {
            frmConfiguracoes.dispose();
        }
    }
}
